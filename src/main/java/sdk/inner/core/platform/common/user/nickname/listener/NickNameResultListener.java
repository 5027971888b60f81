package sdk.inner.core.platform.common.user.nickname.listener;

/**
 * Result of the update-nickname dialog (flow 3).
 */
public interface NickNameResultListener {
    /**
     * The nickname the user confirmed (trimmed, not empty).
     */
    void onSuccess(String nickName);

    /**
     * The user closed the dialog without confirming.
     */
    void onCancel();
}
