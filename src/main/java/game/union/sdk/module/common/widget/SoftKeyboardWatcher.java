/*
 * Registers itself as a global layout listener on the window's decor view and, on each layout
 * pass, compares the view's height with the bottom of the visible display frame. A flag remembers
 * the last state, so the listener hears each change once rather than on every layout. watch must
 * be paired with release, because the listener stays on the view tree observer until it is
 * removed.
 */
package game.union.sdk.module.common.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a window's visible area and tells its listener when the soft keyboard opens or closes.
 * The keyboard counts as open while more than a quarter of the window's height is covered.
 */
public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /** Told the keyboard's height when it opens, and the last height when it closes. */
    public interface Listener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    private final View rootView;
    private final Listener listener;
    private boolean keyboardShown;
    /**
     * Height captured when the keyboard opened; the same value is reported on hide even if the
     * keyboard's height changed meanwhile.
     */
    private int keyboardHeight;

    private SoftKeyboardWatcher(View rootView, Listener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    /**
     * Starts watching the window; {@link #release()} stops it. Returns null without a window.
     */
    public static SoftKeyboardWatcher watch(Window window, Listener listener) {
        if (window == null || listener == null) {
            return null;
        }
        SoftKeyboardWatcher watcher = new SoftKeyboardWatcher(window.getDecorView(), listener);
        watcher.rootView.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
        return watcher;
    }

    @Override
    public void onGlobalLayout() {
        int height = rootView.getHeight();
        // Before the first layout the height is 0, and a quarter of it would say nothing.
        if (height <= 0) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        // Example: decor height 2000 and visible bottom 1200 leave 800 covered, above 500, so the
        // keyboard is open; a visible bottom of 1900 covers 100, which counts as closed.
        int covered = height - visible.bottom;
        boolean shown = covered > height / 4;
        if (shown && !keyboardShown) {
            keyboardShown = true;
            // While open, later height changes are not reported, because only transitions call the
            // listener.
            keyboardHeight = covered;
            listener.onKeyboardShow(keyboardHeight);
        } else if (!shown && keyboardShown) {
            keyboardShown = false;
            listener.onKeyboardHide(keyboardHeight);
        }
    }

    /** Stops watching the window. */
    public void release() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
