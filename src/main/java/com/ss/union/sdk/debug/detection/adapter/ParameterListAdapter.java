/*
 * ListView adapter that shows each ItemIds as a row with its key and first id, and reports row
 * clicks through an optional OnParameterClickListener. getView inflates a row once and keeps its
 * views in a ParameterViewHolder tag. On every call it rebinds the text and divider and sets a new
 * ClickListenerWrapper around an ItemClickListener for that row's entry.
 */
package com.ss.union.sdk.debug.detection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.debug.report.ItemIds;

import java.util.List;

import lib.game.sdk.ui.listener.ClickListenerWrapper;

public class ParameterListAdapter extends BaseAdapter {

    private List<ItemIds> itemIds;

    public ParameterListAdapter(List<ItemIds> itemIds) {
        this.itemIds = itemIds;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        if (itemIds != null) {
            return itemIds.size();
        } else {
            return 0;
        }

    }

    @Override
    public Object getItem(int position) {
        // Returns null; a row's ItemIds is handed out only through the click listener.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            convertView = from.inflate(ResourceHelper.getInstance().getLayoutId("lg_detection_parameter_item"), parent, false);
            ParameterViewHolder parameterViewHolder = new ParameterViewHolder(convertView);
            convertView.setTag(parameterViewHolder);
        }
        // Read back from the tag for both new and recycled rows, so the binding below is shared by
        // both cases.
        ParameterViewHolder holder = (ParameterViewHolder) convertView.getTag();
        ItemIds ids = itemIds.get(position);
        holder.nameText.setText(ids.key);
        holder.valueText.setText(ids.getFirstId());
        // The last row hides its divider. Other rows set it back to VISIBLE, so a recycled row
        // that was previously last does not stay hidden.
        if (position == getCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }

        // Replaced on every bind, so a recycled row reports its current entry and not the one it
        // first showed.
        holder.layout.setOnClickListener(new ClickListenerWrapper(new ItemClickListener(this, ids)));
        return convertView;
    }

    private static class ParameterViewHolder {

        View view;

        LinearLayout layout;

        TextView nameText;
        TextView valueText;
        View dividerView;

        ParameterViewHolder(View view) {
            this.view = view;
            this.layout = findView("lg_detection_parameter_item_layout");
            this.nameText = findView("lg_detection_parameter_tv_name");
            this.valueText = findView("lg_detection_parameter_tv");
            this.dividerView = findView("lg_detection_parameter_divider_view");
        }

        <T extends View> T findView(String idName) {
            // Looks up the id by name through ResourceHelper, then searches this row's view.
            int viewId = ResourceHelper.getInstance().getResId("id", idName);
            return this.view.findViewById(viewId);
        }

    }

    /**
     * Read by ItemClickListener on each row click; null means clicks are ignored.
     */
    OnParameterClickListener listener;

    public void setOnParameterClickListener(OnParameterClickListener listener) {
        this.listener = listener;
    }

    public interface OnParameterClickListener {
        void onParameterClick(ItemIds itemIds);
    }

}
