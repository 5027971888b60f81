package game.union.sdk.module.common.widget;

import android.view.View;

/**
 * Owns a view for a screen: keeps it until the screen lets it go with {@link #release()}.
 */
public class ViewController {
    private View view;

    public ViewController(View view) {
        this.view = view;
    }

    /** Detaches the view from its parent and lets it go. */
    public void release() {
        View current = view;
        view = null;
        if (current != null && current.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) current.getParent()).removeView(current);
        }
    }
}
