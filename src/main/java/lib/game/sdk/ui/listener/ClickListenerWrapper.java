/*
 * Debounces clicks by remembering the elapsed-realtime time of the last click passed on.
 */
package lib.game.sdk.ui.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes clicks on to the wrapped listener, dropping a click that comes within
 * {@link #MIN_INTERVAL_MS} of the last one passed on.
 */
public class ClickListenerWrapper implements View.OnClickListener {
    static final long MIN_INTERVAL_MS = 500L;

    private final View.OnClickListener listener;
    /**
     * 0 means no click yet, so the first click always passes.
     */
    private long lastClickTime;

    public ClickListenerWrapper(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime does not follow wall-clock changes, so setting the clock cannot block
        // clicks.
        long now = SystemClock.elapsedRealtime();
        // Example: clicks at 1000, 1300 and 1600 ms; 1300 is dropped and 1600 passes, being 600
        // after 1000, since a dropped click does not reset the timer.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
