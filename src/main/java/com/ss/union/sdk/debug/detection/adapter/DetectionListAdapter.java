/*
 * ListView adapter that shows a DetectReport as one basic-info header row followed by one row per
 * DetectItem. Position 0 is always the header (view type 0), and position n maps to items.get(n -
 * 1) (view type 1). Each row type inflates its own layout and keeps its child views in a holder
 * stored as the view's tag. Item rows show a pass, fail or unhandled state, and failed items can
 * expand their error text through ExpandClickListener. That listener flips the item's hasErrors
 * flag, so the expanded state survives row recycling.
 */
package com.ss.union.sdk.debug.detection.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.debug.model.DetectResult;
import com.ss.union.sdk.debug.report.DetectItem;
import com.ss.union.sdk.debug.report.DetectReport;

import java.util.List;

public class DetectionListAdapter extends BaseAdapter {

    /**
     * Replaced through setReport; a null report shows an empty list.
     */
    private DetectReport report;

    public DetectionListAdapter(DetectReport report) {
        this.report = report;
    }

    /**
     * notifyDataSetChanged makes the list query getCount again and rebind the visible rows.
     */
    public void setReport(DetectReport report) {
        this.report = report;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make ListView recycle header views and item views separately, so each
        // getView branch receives a convertView inflated from its own layout and the getTag casts
        // match.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Depends only on position, so position 0 is the header even when the report has no items.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // A null report gives no rows, and a null item list gives the header only. For example,
        // three items give 4 rows: the header at 0 and the items at 1 to 3.
        if (report == null) {
            return 0;
        }
        List<DetectItem> items = report.items;
        if (items == null) {
            return 1;
        }
        int itemsCount = items.size();
        return itemsCount + 1;
    }

    @Override
    public Object getItem(int i) {
        // Returns null; rows read the report directly rather than through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            return getBasicInfoView(position, convertView, parent);
        } else {
            return getItemView(position, convertView, parent);
        }
    }

    private View getItemView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // Inflates the layout and builds a holder only for a new row; a recycled row of this type
        // already carries its holder.
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int layout = ResourceHelper.getInstance().getLayoutId("lg_automatic_detection_detection_item");
            convertView = from.inflate(layout, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        // Skips the header: list position 1 is items index 0.
        int itemPosition = position - 1;
        DetectItem detectItem = report.items.get(itemPosition);
        bindItem(holder, position, detectItem);
        return convertView;
    }

    private View getBasicInfoView(int position, View convertView, ViewGroup parent) {
        BasicInfoViewHolder holder;
        if (convertView == null) {
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            int layout = ResourceHelper.getInstance().getLayoutId("lg_automatic_detection_basic_info_item");
            convertView = from.inflate(layout, parent, false);
            holder = new BasicInfoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BasicInfoViewHolder) convertView.getTag();
        }
        bindBasicInfo(holder);
        return convertView;
    }

    private void bindBasicInfo(BasicInfoViewHolder holder) {
        // Each header value is inserted into a format string that ResourceHelper looks up by name.
        holder.idText.setText(String.format(ResourceHelper.getInstance().getString("lg_automatic_detection_id_format"), report.id));
        // The count is written only when items exist; otherwise a recycled row is cleared.
        if (report.items != null) {
            holder.numberText.setText(String.format(ResourceHelper.getInstance().getString("lg_automatic_detection_number_format"),
                    report.items.size()));
        } else {
            holder.numberText.setText("");
        }
        holder.createTimeText.setText(String.format(ResourceHelper.getInstance().getString("lg_automatic_detection_created_time_format"),
                report.getCreatedTime()));
        holder.finishTimeText.setText(String.format(ResourceHelper.getInstance().getString("lg_automatic_detection_finished_time_format"),
                report.getFinishedTime()));
    }

    private void bindItem(ItemViewHolder holder, int position, DetectItem item) {
        holder.nameText.setText(item.name);
        DetectResult result = item.getResult();
        // Any result other than PASS or FAIL gets the unhandled icon and text.
        switch (result) {
            case PASS:
                holder.stateIcon.setImageResource(ResourceHelper.getInstance().getDrawableId("lg_automatic_detection_pass"));
                holder.stateText.setText(ResourceHelper.getInstance().getString("lg_automatic_detection_state_pass"));
                break;
            case FAIL:
                holder.stateIcon.setImageResource(ResourceHelper.getInstance().getDrawableId("lg_automatic_detection_fail"));
                holder.stateText.setText(ResourceHelper.getInstance().getString("lg_automatic_detection_state_fail"));
                break;
            default:
                holder.stateIcon.setImageResource(ResourceHelper.getInstance().getDrawableId("lg_automatic_detection_un_handle"));
                holder.stateText.setText(ResourceHelper.getInstance().getString("lg_automatic_detection_state_un_handle"));
                break;
        }
        // hasErrors records whether the error text is expanded. ExpandClickListener toggles it, so
        // rebinding a row restores its expanded or collapsed state.
        if (item.hasErrors) {
            holder.expandIcon.setRotation(180F);
            holder.errorText.setVisibility(View.VISIBLE);
        } else {
            holder.expandIcon.setRotation(0F);
            holder.errorText.setVisibility(View.GONE);
        }
        holder.errorText.setText(item.getErrorText());
        // Only failed items show the expand arrow and get a click listener on the title.
        boolean hasError = item.getResult() == DetectResult.FAIL;
        holder.expandIcon.setVisibility(hasError ? View.VISIBLE : View.GONE);
        // Hides the divider under the last row: with 3 items getCount is 4, so the row at position
        // 3 has no divider.
        holder.dividerView.setVisibility(position == (getCount() - 1) ? View.GONE : View.VISIBLE);
        // The whole title layout is the click target; a recycled row drops the earlier item's
        // listener.
        holder.titleLayout.setOnClickListener(hasError ? new ExpandClickListener(this, item, holder) : null);
    }

    /**
     * Base for both holders that resolves child view ids by name through ResourceHelper.
     */
    private static class ItemViewHolderBase {

        private View view;

        ItemViewHolderBase(View view) {
            this.view = view;
        }

        <T extends View> T findView(String idName) {
            int viewId = ResourceHelper.getInstance().getResId("id", idName);
            return view.findViewById(viewId);
        }

    }

    /**
     * Package-visible so ExpandClickListener can toggle errorText and expandIcon directly.
     */
    static class ItemViewHolder extends ItemViewHolderBase {

        TextView nameText;

        ImageView stateIcon;
        TextView stateText;

        ImageView expandIcon;
        TextView errorText;

        LinearLayout titleLayout;

        View dividerView;

        ItemViewHolder(View view) {
            super(view);

            this.nameText = findView("lg_automatic_detection_item_name");
            this.stateIcon = findView("lg_automatic_detection_item_iv_state");
            this.stateText = findView("lg_automatic_detection_item_tv_state");
            this.expandIcon = findView("lg_automatic_detection_item_iv_expand");
            this.errorText = findView("lg_automatic_detection_item_tv_error_reason");
            this.titleLayout = findView("lg_automatic_detection_item_title_layout");
            this.dividerView = findView("lg_automatic_detection_item_divider_view");
        }

    }

    /**
     * Header row views for the report id, the item count, and the created and finished times.
     */
    private static class BasicInfoViewHolder extends ItemViewHolderBase {

        TextView idText;

        TextView numberText;

        TextView createTimeText;

        TextView finishTimeText;

        BasicInfoViewHolder(View view) {
            super(view);

            this.idText = findView("lg_automatic_detection_basic_info_id");
            this.numberText = findView("lg_automatic_detection_basic_info_number");
            this.createTimeText = findView("lg_automatic_detection_basic_info_create_time");
            this.finishTimeText = findView("lg_automatic_detection_basic_info_finish_time");
        }

    }

}
