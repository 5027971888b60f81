package feedback.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Selects its row in the adapter on click, redraws the list, and forwards the click to the
 * adapter's item listener.
 */
class QuestionClickListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final int position;

    QuestionClickListener(QuestionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicking the row already selected does nothing, so a row is never deselected and the
        // listener never fires twice; the listener gets a null parent and the position as both
        // position and id.
        if (adapter.selectedIndex != position) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(null, v, position, position);
            }
        }
    }
}
