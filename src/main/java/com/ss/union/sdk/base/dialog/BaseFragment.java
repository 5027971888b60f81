/*
 * Base for pages that live inside MainDialog as child fragments. The subclass supplies a layout id
 * and four setup hooks, and onActivityCreated runs them in a fixed order once the view and
 * activity exist. Navigation, closing and loading calls are forwarded to the host MainDialog found
 * through getParentFragment, and they do nothing when the page is hosted elsewhere. A group of
 * overridable flags tells the host how to size, style and dismiss its window for this page.
 */
package com.ss.union.sdk.base.dialog;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.gamecommon.util.WeakHandler;
import com.ss.union.sdk.debug.GameLog;

import lib.game.sdk.ui.listener.ClickListenerWrapper;

/**
 * A page inside MainDialog. The view comes from getLayoutId(); once the activity is there the four
 * hooks run in order: initViews, initData, initListeners, loadData. The other hooks tell the dialog
 * how to size and style its window for this page.
 */
public abstract class BaseFragment extends Fragment implements WeakHandler.IHandler {

    /**
     * onCreateView inflates this id unconditionally, so it must name a real layout.
     */
    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    protected abstract void loadData();

    /**
     * Messages of the page's WeakHandler.
     */
    @Override
    public abstract void handleMsg(Message msg);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself; attaching it here as well would give the view a parent twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initData and initListeners use the views found by initViews, and
        // loadData runs last so a request starts only on a ready page. Running here, after
        // onCreateView, means getView() is already set, which findView needs.
        initViews();
        initData();
        initListeners();
        loadData();
    }

    /**
     * The dialog this page is shown in, or null when it is hosted elsewhere.
     */
    public MainDialog getHostDialog() {
        Fragment parent = getParentFragment();
        // Only a direct parent counts; a page nested deeper, or shown by an activity, gets null.
        return parent instanceof MainDialog ? (MainDialog) parent : null;
    }

    public void startFragment(BaseFragment fragment) {
        MainDialog host = getHostDialog();
        // Without a host dialog the new page is silently not shown.
        if (host != null) {
            host.startFragment(fragment);
        }
    }

    /**
     * Back to the previous page, or closes the dialog on the first one.
     */
    public void goBack() {
        MainDialog host = getHostDialog();
        if (host != null) {
            host.goBack();
        }
    }

    /**
     * Leaving the page the way its back or close button does.
     */
    protected void onExit() {
        // By default, leaving means one step back; a page that must report a result first can
        // override this.
        goBack();
    }

    /**
     * Back pressed while this page shows; true when the page handled it.
     */
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Closes the whole dialog.
     */
    public void close() {
        MainDialog host = getHostDialog();
        if (host != null) {
            // Unlike goBack, this ends every page of the dialog at once.
            host.close();
        }
    }

    public void showLoading() {
        MainDialog host = getHostDialog();
        if (host != null) {
            host.showLoading();
        }
    }

    public void hideLoading() {
        MainDialog host = getHostDialog();
        if (host != null) {
            host.hideLoading();
        }
    }

    /**
     * The same loading dialog as showLoading / hideLoading.
     */
    public void showLoadingDialog() {
        // Kept alongside showLoading so both names reach the host's loading dialog.
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * The page's root view (null before it is created).
     */
    protected View getContentView() {
        return getView();
    }

    protected void log(String msg) {
        GameLog.logInfo(getClass().getSimpleName(), msg);
    }

    /**
     * A view of this page by its id name.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(String idName) {
        // The name is turned into an int id through ResourceHelper on every call. T is cast
        // unchecked, so asking for the wrong view type fails at the caller's assignment with a
        // ClassCastException.
        return findView(ResourceHelper.getInstance().getIdentifier("id", idName));
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        View root = getView();
        // Returns null before onCreateView, after the view is destroyed, or when no view under the
        // root has that id.
        return root == null ? null : (T) root.findViewById(id);
    }

    protected <T extends View> T findViewByName(String idName) {
        return findView(idName);
    }

    /**
     * Prepares the page's root: the page background colour, touches kept from the views below,
     * and the swipe-right-to-go-back gesture where the page allows it.
     */
    protected void setupRootView(View root) {
        if (root == null) {
            return;
        }
        String color = getBackgroundColor();
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed string such as
            // "red1"; "#FF0000" gives opaque red.
            root.setBackgroundColor(Color.parseColor(color));
        }
        root.setClickable(true);
        if (isSwipeBackEnabled()) {
            // The listener receives the page itself. It is only installed when isSwipeBackEnabled
            // returns true, which is false by default.
            root.setOnTouchListener(new SwipeBackTouchListener(this));
        }
    }

    protected void initRootView(View root) {
        setupRootView(root);
    }

    /**
     * Pads the bar by the status bar's height, for immersive pages drawn under the status bar.
     */
    protected void adaptStatusBar(ViewGroup bar) {
        // Looks up the platform's status_bar_height dimension by name, and a missing one (id 0)
        // adds no padding. The height is added to the existing top padding, so each call pads
        // again: a 24px bar on a 10px top gives 34, and a second call gives 58.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        bar.setPadding(bar.getPaddingLeft(), bar.getPaddingTop() + height, bar.getPaddingRight(), bar.getPaddingBottom());
    }

    protected View.OnClickListener wrapClick(View.OnClickListener listener) {
        return new ClickListenerWrapper(listener);
    }

    protected View.OnClickListener wrapClickListener(View.OnClickListener listener) {
        return wrapClick(listener);
    }

    protected void showToast(Context context, int duration, String text) {
        // A null context, as after the page is detached, shows nothing instead of failing.
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }

    /**
     * Window defaults: the page is not full screen, and neither dimension matches the parent
     * unless a subclass overrides it.
     */
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean matchParentWidth() {
        return false;
    }

    protected boolean matchParentHeight() {
        return false;
    }

    /**
     * True by default; a page that must end through its own buttons returns false.
     */
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * The page background as "#RRGGBB" or "#AARRGGBB"; null keeps the layout's own.
     */
    protected String getBackgroundColor() {
        return null;
    }

    protected boolean isStatusBarLightMode() {
        return false;
    }

    /**
     * Whether the page is drawn under the status bar.
     */
    protected boolean isImmersive() {
        return false;
    }

    /**
     * The status bar colour while the page shows; null keeps the current one.
     */
    protected String getStatusBarColor() {
        return null;
    }

    protected boolean isSwipeBackEnabled() {
        return false;
    }
}
