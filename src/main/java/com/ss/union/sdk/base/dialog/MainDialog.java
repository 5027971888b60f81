/*
 * Setup follows the lifecycle. onCreate reads cancelable, onCreateDialog builds the window and
 * back handling, onViewCreated adds the first page to the container, and onStart sets the
 * animation and sizes the window for the current page. Every later page change through
 * startFragment or goBack applies the window style again, because each page sets its own size,
 * touch-outside rule and status bar. Every step reads the same arguments bundle and container id.
 */
package com.ss.union.sdk.base.dialog;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ss.union.gamecommon.util.ResourceHelper;

import app.dialog.FragmentFactory;

/**
 * The one dialog every flow opens in. Its arguments (see app.dialog.DialogBuilder) pick the first
 * page through FragmentFactory and set the window: animation, transparent background, soft-input
 * mode and cancelable. Pages started from a page go on a back stack inside the dialog.
 */
public class MainDialog extends BaseDialogFragment {

    /**
     * The index is the "flow_animation" value: 0 default, 1 top, 2 left, 3 right, 4 bottom.
     * applyAnimation also sets gravity by index 1 and 4, so the order must not change.
     */
    private static final String[] ANIMATION_STYLES = {
            "lg_dialog_anim_default", "lg_dialog_anim_top", "lg_dialog_anim_left",
            "lg_dialog_anim_right", "lg_dialog_anim_bottom"};

    /**
     * Handed in by DialogBuilder and passed to FragmentFactory with the arguments; it is not kept
     * in the bundle, so a dialog restored by the system gets none.
     */
    private Object payload;

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    private int containerId() {
        // The id is looked up by name on every call. All child transactions use it, so the first
        // page and every pushed page share one container.
        return ResourceHelper.getInstance().getIdentifier("id", "lg_main_dialog_container");
    }

    private Bundle args() {
        // Never returns null, so a dialog without arguments reads every key as its default.
        // onViewCreated passes getArguments() itself, which may be null.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key the dialog stays open on back and outside touches.
        setCancelable(args().getBoolean("bundle_cancelable", false));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // BackKeyListener sees back presses before the dialog's own cancel handling.
        dialog.setOnKeyListener(new BackKeyListener());
        Window window = dialog.getWindow();
        if (window != null) {
            // Set in both branches, so the page layout draws its own background shape.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (args().getBoolean("bundle_transparent_background", false)) {
                // Nothing behind the dialog is darkened.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0f);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            }
            // The containsKey check keeps the window's default mode when the key is absent, since
            // getInt would otherwise return 0.
            if (args().containsKey("bundle_window_soft_input_mode")) {
                window.setSoftInputMode(args().getInt("bundle_window_soft_input_mode"));
            }
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getInstance().getLayoutId("lg_main_dialog"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this check a restored dialog would get a second first page on top of the
        // restored ones.
        if (getChildFragmentManager().findFragmentById(containerId()) != null) {
            // Restored by the system: the pages come back by themselves.
            return;
        }
        BaseFragment fragment = FragmentFactory.createFragment(getArguments(), payload);
        if (fragment == null) {
            // Unknown flow: nothing to show.
            dismissAllowingStateLoss();
            return;
        }
        // commitNow puts the page in the container before onStart, where getCurrentFragment must
        // find it to size the window.
        getChildFragmentManager().beginTransaction().add(containerId(), fragment).commitNow();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog starts again, so the animation and window style are
        // applied again each time.
        applyAnimation();
        applyWindowStyle(getCurrentFragment());
    }

    /**
     * Set once the window has its content, since the theme fills in its own animation until then.
     */
    private void applyAnimation() {
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        int animation = args().getInt("flow_animation", 0);
        // Example: 4 gives "lg_dialog_anim_bottom" and bottom gravity; 2 gives the left style with
        // gravity unchanged; 5, -1 or any other value turns animation off.
        if (animation >= 0 && animation < ANIMATION_STYLES.length) {
            window.setWindowAnimations(ResourceHelper.getInstance().getIdentifier("style", ANIMATION_STYLES[animation]));
        } else {
            // 5 (NONE): no animation at all.
            window.setWindowAnimations(0);
        }
        if (animation == 4) {
            window.setGravity(Gravity.BOTTOM);
        } else if (animation == 1) {
            window.setGravity(Gravity.TOP);
        }
    }

    /**
     * The page showing now, or null before the first one is added.
     */
    public BaseFragment getCurrentFragment() {
        if (!isAdded()) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(containerId());
        // Also null when the container holds a fragment that is not a BaseFragment.
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    /**
     * Shows the page over the current one; back (or goBack) returns to the current one.
     */
    public void startFragment(BaseFragment fragment) {
        if (fragment == null || !isAdded()) {
            return;
        }
        // The back stack entry is named by the page's simple class name. commitAllowingStateLoss
        // lets this run after state is saved, and executePendingTransactions makes the new page
        // current before its style is applied.
        getChildFragmentManager().beginTransaction()
                .replace(containerId(), fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
        getChildFragmentManager().executePendingTransactions();
        applyWindowStyle(fragment);
    }

    /**
     * Returns to the previous page; on the first page this closes the dialog.
     */
    public void goBack() {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            // The immediate pop lets getCurrentFragment return the restored page on the next line.
            manager.popBackStackImmediate();
            applyWindowStyle(getCurrentFragment());
        } else {
            close();
        }
    }

    /**
     * Closes the dialog with all its pages.
     */
    public void close() {
        // getFragmentManager is null once the dialog is detached; the dismiss is then skipped.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Sizes the window for the page: full screen, or match the parent in one or both directions,
     * else wrap the content; plus its touch-outside rule and status bar settings.
     */
    void applyWindowStyle(BaseFragment fragment) {
        Dialog dialog = getDialog();
        if (fragment == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        boolean fullScreen = fragment.isFullScreen();
        // Example: matchParentWidth true and matchParentHeight false give MATCH_PARENT by
        // WRAP_CONTENT; isFullScreen true makes both MATCH_PARENT, whatever the other two return.
        int width = fullScreen || fragment.matchParentWidth() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = fullScreen || fragment.matchParentHeight() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(width, height);
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Both must allow it: a non-cancelable dialog never closes on an outside touch, whatever
        // the page says.
        dialog.setCanceledOnTouchOutside(isCancelable() && fragment.isCancelableOnTouchOutside());
        View decor = window.getDecorView();
        // Starts from the current flags so that bits set elsewhere are kept. The light status bar
        // bit is then set or cleared explicitly for each page.
        int flags = decor.getSystemUiVisibility();
        if (fragment.isImmersive()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (fragment.getStatusBarColor() != null) {
            // A null color leaves the previous page's color in place. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            window.setStatusBarColor(Color.parseColor(fragment.getStatusBarColor()));
        }
        if (fragment.isStatusBarLightMode()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Back goes to the page first, then walks the page stack; on the first page it closes only a
     * cancelable dialog.
     */
    private class BackKeyListener implements DialogInterface.OnKeyListener {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Acting only on ACTION_UP makes one press act once, since both down and up reach this
            // listener. Returning false leaves the key to the dialog's default handling.
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !isAdded()) {
                return false;
            }
            BaseFragment fragment = getCurrentFragment();
            // The page gets the first say, for example SDKCommonFragment turning back into a press
            // on its plain button.
            if (fragment != null && fragment.onBackPressed()) {
                return true;
            }
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                goBack();
                return true;
            }
            return false;
        }
    }
}
