/*
 * Click handler for a failed detection row that toggles its error text. It flips the item's
 * hasErrors flag and sets the holder's text visibility and arrow rotation to match, where 180
 * degrees means expanded. Keeping the state on the item lets DetectionListAdapter.bindItem restore
 * it when the row is rebound.
 */
package com.ss.union.sdk.debug.detection.adapter;

import android.view.View;

import com.ss.union.sdk.debug.report.DetectItem;

class ExpandClickListener implements View.OnClickListener {

    final DetectionListAdapter adapter;
    final DetectItem item;
    final DetectionListAdapter.ItemViewHolder holder;

    ExpandClickListener(DetectionListAdapter adapter, DetectItem item, DetectionListAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.item.hasErrors) {
            this.item.hasErrors = false;
            holder.errorText.setVisibility(View.GONE);
            holder.expandIcon.setRotation(0F);
        } else {
            this.item.hasErrors = true;
            holder.errorText.setVisibility(View.VISIBLE);
            holder.expandIcon.setRotation(180F);
        }
    }

}
