/*
 * Lists the user's past feedback threads. On creation it reports a show event, and loadData shows
 * loading and asks the requester for the thread list. The three display methods each show one of
 * the list, the empty view or the no-network card and hide the other two; the static showRecords
 * bridge lets package classes reach the private list state. Rows are drawn by an inner adapter
 * whose view holder formats the creation time and shows a badge for new replies.
 */
package com.ss.union.sdk.feedback.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.gamecommon.util.DateUtils;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.feedback.bean.FeedbackRecord;
import com.ss.union.sdk.feedback.view.FeedbackHeaderView;
import com.ss.union.sdk.feedback.view.NoNetWorkCard;
import app.feedback.FeedbackReporter;
import feedback.request.FeedbackRequestApi;
import feedback.request.FeedbackRequester;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LGFeedbackRecordFragment extends BaseFragment {

    private FeedbackRequestApi presenter;
    private ViewGroup container;
    private FeedbackHeaderView headerView;
    private ListView listView;
    private NoNetWorkCard noNetworkCard;
    private ViewGroup emptyView;

    private FeedbackRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayout("lg_feedback_fragment_record");
    }

    @Override
    public void handleMsg(Message msg) {

    }

    public static LGFeedbackRecordFragment newInstance() {
        return new LGFeedbackRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> map = new HashMap<>();
        map.put("feedback_show", "feedback_record_show");
        // Sent once each time the fragment is created, before any data loads.
        FeedbackReporter.sendFeedback(map);
    }

    @Override
    protected void initViews() {
        this.container = (ViewGroup) findViewByName("lg_feedback_record_container");
        this.headerView = (FeedbackHeaderView) findViewByName("lg_feedback_record_header");
        this.listView = (ListView) findViewByName("lg_feedback_record_list");
        this.emptyView = (ViewGroup) findViewByName("lg_feedback_record_empty");
        this.noNetworkCard = (NoNetWorkCard) findViewByName("lg_feedback_card_no_network");
        // Starts with an empty list so the ListView can ask for counts before the first response
        // arrives.
        adapter = new FeedbackRecordAdapter(new ArrayList<>());
        listView.setAdapter(adapter);
        initRootView(container);
    }

    @Override
    protected void initData() {
        // Created in initData, so loadData depends on initData having run first.
        this.presenter = new FeedbackRequester();
    }

    @Override
    protected void initListeners() {
        headerView.listenBack(new RecordBackClickListener(this));
        headerView.listenClose(new RecordCloseClickListener(this));
    }

    @Override
    protected void loadData() {
        showLoading();
        // RecordListCallback receives the thread-list result for this fragment.
        presenter.getThreadList(new RecordListCallback(this));
    }

    public void updateRecords(List<FeedbackRecord> list) {
        // Ignores calls made before initViews has created the adapter.
        if (adapter != null) {
            adapter.setRecords(list);
        }
    }

    static void showRecords(LGFeedbackRecordFragment fragment, List<FeedbackRecord> list) {
        fragment.showRecords(list);
    }

    private void showRecords(List<FeedbackRecord> list) {
        hideLoading();
        noNetworkCard.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setVerticalScrollBarEnabled(false);
        updateRecords(list);
    }

    @Override
    protected String getBackgroundColor() {
        return "#ffffff";
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return true;
    }

    // 没有网络
    final void showNoNetwork() {
        hideLoading();
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        noNetworkCard.setVisibility(View.VISIBLE);
        // Retry is wired only here, so the card gets its retry handler the first time this state
        // is shown.
        noNetworkCard.listenRetryClick(new RecordRetryClickListener(this));
    }

    final void showEmpty() {
        hideLoading();
        listView.setVisibility(View.GONE);
        noNetworkCard.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    class FeedbackRecordViewHolder {

        private View itemView;
        private TextView titleView;
        private TextView timeView;
        TextView newReplyBadge;

        public FeedbackRecordViewHolder(View itemView) {
            this.itemView = itemView;
            titleView = itemView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_record_title"));
            timeView = itemView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_record_time"));
            newReplyBadge = itemView.findViewById(ResourceHelper.getInstance().getIdentifier("id", "lg_feedback_record_new_reply"));
        }

        public void bind(FeedbackRecord record) {
            try {
                // createTime is parsed to milliseconds and formatted with the pattern yyyy-MM-dd
                // HH:mm:ss, which uses a 24-hour clock and zero-padded fields.
                long timestamp = DateUtils.parseMillis(record.createTime);
                String time = DateUtils.format(new Date(timestamp), "yyyy-MM-dd HH:mm:ss");
                timeView.setText(time);
                if (record.hasNewReply) {
                    newReplyBadge.setVisibility(View.VISIBLE);
                } else {
                    newReplyBadge.setVisibility(View.GONE);
                }
                titleView.setText(record.title);
                // Every bind installs a new listener, wrapped by the base fragment's
                // wrapClickListener, for this row's own record.
                itemView.setOnClickListener(wrapClickListener(new RecordItemClickListener(this, record)));
            } catch (Exception ex) {
                // The exception is logged and not rethrown, and the steps after the failing one
                // are skipped for this row.
                ex.printStackTrace();
            }
        }

    }

    class FeedbackRecordAdapter extends BaseAdapter {

        private List<FeedbackRecord> records = new ArrayList<>();

        public FeedbackRecordAdapter(List<FeedbackRecord> records) {
            this.records = records;
        }

        public void setRecords(List<FeedbackRecord> records) {
            // Replaces the whole list reference instead of merging into it, then redraws.
            this.records = records;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so they are not stable across updates.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FeedbackRecord record = records.get(position);
            FeedbackRecordViewHolder holder;
            // Standard view recycling: a row is inflated only when no view is offered, and its
            // holder is kept in the tag so reused rows skip the id lookups.
            if (convertView == null) {
                int res = ResourceHelper.getInstance().getLayout("lg_feedback_record_item");
                convertView = LayoutInflater.from(getContext()).inflate(res, parent, false);
                holder = new FeedbackRecordViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (FeedbackRecordViewHolder) convertView.getTag();
            }
            holder.bind(record);
            return convertView;
        }

    }

}
