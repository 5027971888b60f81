/*
 * Feeds a ListView showing one feedback thread: row 0 holds the thread's own text, time and
 * images, and each later row holds one reply. Two view types with separate holder classes let
 * ListView recycle rows without mixing the two layouts. Both row kinds share the image binding,
 * which hides the photo strip when a message has no images. Layouts and view ids are looked up by
 * name through ResourceHelper.
 */
package feedback.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.union.gamecommon.util.DateUtils;
import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.feedback.bean.FeedbackMessage;
import com.ss.union.sdk.feedback.bean.FeedbackOption;
import com.ss.union.sdk.feedback.bean.FeedbackThread;
import com.ss.union.sdk.feedback.view.FlowPhotoCard;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackDetailAdapter extends BaseAdapter {

    /**
     * May be null, which gives an empty list; setThread replaces it and refreshes the list.
     */
    private FeedbackThread thread;

    public FeedbackDetailAdapter(FeedbackThread thread) {
        this.thread = thread;
    }

    public void setThread(FeedbackThread thread) {
        this.thread = thread;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row for the thread plus one per reply: three replies give 4 rows, null replies give
        // 1 and a null thread gives 0.
        return thread != null ? (thread.replies != null ? thread.replies.size() + 1 : 1) : 0;
    }

    @Override
    public Object getItem(int position) {
        // No row maps to a data object here; callers work from the position and the thread
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first row shows the thread itself, the following rows its replies
        final int type = getItemViewType(position);
        if (type == 0) {
            return getThreadView(convertView, parent);
        }
        return getMessageView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        // Must stay within 0 to getViewTypeCount() - 1; ListView hands back only a convertView of
        // the same type, which keeps the holder casts in the row builders valid.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Clears the highlighted flag on every reply and refreshes; nothing is redrawn when replies is
     * null.
     */
    public void clearHighlights() {
        if (thread.replies != null) {
            for (FeedbackMessage message : thread.replies) {
                message.highlighted = false;
            }
            notifyDataSetChanged();
        }
    }

    private View getThreadView(View view, ViewGroup parent) {
        final ContentViewHolder holder;
        if (view == null) {
            view = inflate(parent, "lg_user_feedback_detail_content_item");
            holder = new ContentViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ContentViewHolder) view.getTag();
        }
        bindThreadView(holder);
        return view;
    }

    private void bindThreadView(ContentViewHolder holder) {
        holder.contentView.setText(thread.content);
        // getCreateTime is taken as milliseconds since the epoch and shown in a fixed
        // year-month-day hour:minute:second pattern.
        holder.timeView.setText(DateUtils.format(new Date(thread.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        bindImages(thread.images, holder.imageContainer);
    }

    private View getMessageView(int position, View view, ViewGroup parent) {
        final MessageViewHolder holder;
        if (view == null) {
            view = inflate(parent, "lg_user_feedback_detail_message_item");
            holder = new MessageViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }
        // Positions are offset by one because row 0 is the thread, so position 1 shows the first
        // reply.
        final FeedbackMessage message = thread.replies.get(position - 1);
        bindMessage(holder, message);
        return view;
    }

    private void bindMessage(MessageViewHolder holder, FeedbackMessage message) {
        // The background is set on every bind, so a recycled row never keeps another reply's
        // highlight; highlighted rows get a translucent tint, others opaque white.
        holder.rootView.setBackgroundColor(Color.parseColor(message.highlighted ? "#14FFCA00" : "#FFFFFF"));
        // A getType() of 2 selects the "myself" avatar drawable; any other value shows the
        // customer-service one.
        int avatarRes = ResourceHelper.getInstance().getDrawableId(message.getType() == 2 ? "lg_feedback_avatar_myself" : "lg_feedback_avatar_customer_service");
        holder.avatarView.setImageResource(avatarRes);
        holder.nameView.setText(message.name);
        holder.timeView.setText(DateUtils.format(new Date(message.getTime()), "yyyy-MM-dd HH:mm:ss"));
        holder.contentView.setText(message.content);
        bindImages(message.images, holder.imageContainer);
    }

    private void bindImages(List<FeedbackOption> images, FlowPhotoCard imageContainer) {
        // Hiding the container for null or empty lists matters because rows are recycled;
        // otherwise an earlier message's photos would stay visible.
        if (images == null || images.size() == 0) {
            imageContainer.setVisibility(View.GONE);
            return;
        }
        imageContainer.setVisibility(View.VISIBLE);
        List<String> imageUrls = new ArrayList<>();
        // Only each option's url goes to the photo card, in list order.
        for (FeedbackOption url : images) {
            imageUrls.add(url.url);
        }
        imageContainer.setData(imageUrls);
    }

    private View inflate(ViewGroup parent, String name) {
        // attachToRoot is false so the row comes back detached for ListView to add, while the
        // parent still supplies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(ResourceHelper.getInstance().getLayoutId(name), parent, false);
    }

    private static class ContentViewHolder {
        TextView contentView;
        FlowPhotoCard imageContainer;
        TextView timeView;

        ContentViewHolder(View view) {
            contentView = findView(view, "lg_user_feedback_detail_content_item_content");
            imageContainer = findView(view, "lg_user_feedback_detail_content_item_image_container");
            timeView = findView(view, "lg_user_feedback_detail_content_item_time");
        }

        <T extends View> T findView(View parent, String id) {
            return parent.findViewById(ResourceHelper.getInstance().getIdentifier("id", id));
        }
    }

    private static class MessageViewHolder {
        View rootView;
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        TextView contentView;
        FlowPhotoCard imageContainer;

        MessageViewHolder(View view) {
            rootView = findView(view, "lg_feedback_message_item_root_view");
            avatarView = findView(view, "lg_feedback_detail_answer_avatar");
            nameView = findView(view, "lg_feedback_detail_answer_name");
            timeView = findView(view, "lg_feedback_detail_answer_time");
            contentView = findView(view, "lg_feedback_detail_answer_content");
            imageContainer = findView(view, "lg_feedback_detail_answer_image_container");
        }

        <T extends View> T findView(View parent, String id) {
            return parent.findViewById(ResourceHelper.getInstance().getIdentifier("id", id));
        }
    }
}
