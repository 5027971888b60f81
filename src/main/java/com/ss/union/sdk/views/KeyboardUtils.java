/*
 * Hides the soft keyboard through the input method service, either for one view's window or for an
 * activity; every entry point ends in hideKeyboard.
 */
package com.ss.union.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtils {
    /** Hides the keyboard shown for the given view's window. */
    public static void hideKeyboard(Context context, View view) {
        // A null context or view does nothing rather than throwing.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 sets no restriction, so the keyboard hides even if it was opened on purpose
            // rather than implicitly.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard under a second name.
     */
    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /**
     * Hides the keyboard of an activity: the one shown for its focused view, or else for its
     * window. Any other context has no window, so nothing happens.
     */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // The decor view stands in when nothing has focus, because its window token is the
        // activity's own.
        if (view == null && activity.getWindow() != null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }
}
