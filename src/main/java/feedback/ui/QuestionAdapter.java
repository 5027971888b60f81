/*
 * Shows a list of question-type strings, where the one selected row is marked with a custom font,
 * orange text and a selected background. Selection lives in the package-visible selectedIndex.
 * QuestionClickListener changes that index on click, then refreshes the adapter and notifies the
 * optional item listener.
 */
package feedback.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;

import java.util.List;

public class QuestionAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private Typeface typeface;
    private List<String> items;
    /**
     * -1 means nothing is selected; any value outside 0 to getCount() - 1 makes getSelectedItem
     * return null. setItems leaves it unchanged.
     */
    int selectedIndex = -1;
    AdapterView.OnItemClickListener itemClickListener;

    public QuestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        try {
            // Any failure while loading the font resource falls back to the default typeface
            // instead of failing construction.
            typeface = ResourcesCompat.getFont(context, ResourceHelper.getInstance().getIdentifier("font", "pingfang_medium"));
        } catch (Throwable t) {
            typeface = Typeface.DEFAULT;
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final QuestionViewHolder holder;
        if (view == null) {
            view = inflater.inflate(ResourceHelper.getInstance().getIdentifier("layout", "lg_item_user_feedback_question"), viewGroup, false);
            holder = new QuestionViewHolder();
            holder.container = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_item_user_feedback_question_container"));
            holder.contentView = view.findViewById(ResourceHelper.getInstance().getIdentifier("id", "id_item_user_feedback_question_content"));
            view.setTag(holder);
        } else {
            holder = (QuestionViewHolder) view.getTag();
        }
        String questionType = items.get(i);
        if (questionType != null) {
            holder.contentView.setText(questionType);
        }
        // Both branches set font, colour and background, so a recycled row never keeps the
        // selected look of another position.
        if (i == selectedIndex) {
            holder.contentView.setTypeface(typeface);
            holder.contentView.setTextColor(Color.parseColor("#FF9900"));
            holder.container.setBackgroundResource(ResourceHelper.getInstance().getIdentifier("drawable", "lg_bg_user_feedback_question_type_select"));
        } else {
            holder.contentView.setTypeface(Typeface.DEFAULT);
            holder.contentView.setTextColor(Color.parseColor("#333333"));
            holder.container.setBackgroundResource(ResourceHelper.getInstance().getIdentifier("drawable", "lg_bg_user_feedback_question_type_normal"));
        }

        // A new listener is bound on every bind, so a recycled view always reports its current
        // position rather than the one it was created for.
        holder.container.setOnClickListener(new QuestionClickListener(this, i));

        // The row height is forced from a dimension resource each time, overriding the height the
        // layout declares.
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        layoutParams.height = context.getResources().getDimensionPixelSize(ResourceHelper.getInstance().getIdentifier("dimen", "lg_user_feedback_question_height"));
        holder.container.setLayoutParams(layoutParams);
        return view;
    }

    public String getSelectedItem() {
        if (selectedIndex < 0 || selectedIndex >= getCount()) {
            return null;
        }
        return (String) getItem(selectedIndex);
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public static class QuestionViewHolder {
        private View container;
        private TextView contentView;
    }
}
