/*
 * Builds the upgrade dialog on BaseFragment's template. initViews finds the views; initData fills
 * them from the argument bundle and stores url and force; initListeners binds the two buttons
 * through wrapClick. The buttons reach upgrade or later through small static classes, which open
 * the address or close the dialog and then tell the UpgradeListener. isCancelableOnTouchOutside
 * returns false.
 */
package com.ss.union.sdk.upgrade.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;

import sdk.inner.core.app.upgrade.listener.UpgradeListener;

/**
 * App-upgrade dialog (flow 12): title, new version, what changed, "upgrade" opening the download
 * url, and "later" unless the upgrade is forced. A forced upgrade stays open after "upgrade".
 */
public class AppUpgradeFragment extends BaseFragment {
    private TextView titleView;
    private TextView versionView;
    private TextView contentView;
    private View upgradeButton;
    private View laterButton;
    /**
     * Optional. When it is null, the buttons still open the url and close the dialog, but no one
     * is told.
     */
    private UpgradeListener upgradeListener;
    private String url;
    private boolean force;

    public static AppUpgradeFragment newInstance(Bundle bundle) {
        AppUpgradeFragment fragment = new AppUpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setUpgradeListener(UpgradeListener listener) {
        this.upgradeListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return ResourceHelper.getInstance().getLayoutId("lg_fragment_app_upgrade");
    }

    @Override
    protected void initViews() {
        titleView = findView("lg_app_upgrade_title");
        versionView = findView("lg_app_upgrade_version");
        contentView = findView("lg_app_upgrade_content");
        upgradeButton = findView("lg_app_upgrade_btn_upgrade");
        laterButton = findView("lg_app_upgrade_btn_later");
    }

    @Override
    protected void initData() {
        // A missing bundle becomes an empty one, so each get below returns null or false instead
        // of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("key_type");
        // An empty or missing key_type falls back to the default title resource.
        titleView.setText(TextUtils.isEmpty(title) ? ResourceHelper.getInstance().getString("lg_app_upgrade_default_title") : title);
        // The new version is the format argument; if key_new_version is missing, String.format
        // prints the word null in its place.
        versionView.setText(String.format(ResourceHelper.getInstance().getString("lg_app_upgrade_version_format"), args.getString("key_new_version")));
        contentView.setText(args.getString("key_content"));
        url = args.getString("key_url");
        force = args.getBoolean("key_is_force", false);
        // GONE, so the later button takes no space in the layout.
        laterButton.setVisibility(force ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        upgradeButton.setOnClickListener(wrapClick(new UpgradeClickListener(this)));
        laterButton.setOnClickListener(wrapClick(new LaterClickListener(this)));
    }

    @Override
    protected void loadData() {
    }

    final void upgrade() {
        // An empty url skips the viewer, but the listener is still called with it.
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task, and a missing viewer app only
        // skips opening.
        if (!TextUtils.isEmpty(url) && getActivity() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getActivity().startActivity(intent);
            } catch (Exception ignored) {
                // No app can open the address; the listener still gets it.
            }
        }
        // The dialog closes before the listener runs. When the upgrade is forced, the dialog stays
        // open and the user can tap upgrade again.
        if (!force) {
            close();
        }
        if (upgradeListener != null) {
            upgradeListener.onUpgrade(url);
        }
    }

    final void later() {
        // Closes before onCancel, in the same order as upgrade.
        close();
        if (upgradeListener != null) {
            upgradeListener.onCancel();
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void handleMsg(Message msg) {
    }

    static class UpgradeClickListener implements View.OnClickListener {
        final AppUpgradeFragment fragment;

        UpgradeClickListener(AppUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.upgrade();
        }
    }

    static class LaterClickListener implements View.OnClickListener {
        final AppUpgradeFragment fragment;

        LaterClickListener(AppUpgradeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            fragment.later();
        }
    }
}
