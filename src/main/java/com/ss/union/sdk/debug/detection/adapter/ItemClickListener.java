/*
 * Click handler for a parameter row that passes the row's ItemIds to the listener set on
 * ParameterListAdapter. The listener is read at click time, so one set after the row was bound
 * still receives the click; if none is set, the click is ignored.
 */
package com.ss.union.sdk.debug.detection.adapter;

import android.view.View;

import com.ss.union.sdk.debug.report.ItemIds;

class ItemClickListener implements View.OnClickListener {

    final ParameterListAdapter adapter;
    final ItemIds itemIds;

    ItemClickListener(ParameterListAdapter adapter, ItemIds itemIds) {
        this.adapter = adapter;
        this.itemIds = itemIds;
    }

    @Override
    public void onClick(View v) {
        ParameterListAdapter.OnParameterClickListener listener = adapter.listener;
        if (listener == null) {
            return;
        }
        listener.onParameterClick(itemIds);
    }

}
