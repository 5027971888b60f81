package sdk.inner.core.app.upgrade.listener;

/**
 * Answer of the app-upgrade dialog (flow 12).
 */
public interface UpgradeListener {
    /**
     * The user chose to upgrade; url is the download address the dialog was given.
     */
    void onUpgrade(String url);

    /**
     * The user put the upgrade off (only offered when it is not forced).
     */
    void onCancel();
}
