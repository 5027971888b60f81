/*
 * Entry points that open each SDK screen as a dialog. Each method builds a DialogBuilder with a
 * flow_type number, an animation and screen-specific arguments, passes any listener or callback as
 * the payload, and shows it on the given activity. FragmentFactory maps the same flow_type back to
 * a fragment and casts the payload to the type it expects, so each number and payload type chosen
 * here must match the corresponding case there.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.ss.union.gamecommon.util.OrientationUtils;
import com.ss.union.login.sdk.callback.LGUserFeedbackCallback;
import com.ss.union.login.sdk.module.user.ui.UpdateNickNameFragment;
import com.ss.union.sdk.base.dialog.MainDialog;
import com.ss.union.sdk.common.model.params.CommonDialogParams;
import com.ss.union.sdk.debug.GameLog;
import com.ss.union.sdk.debug.automatic_detection.ui.LGAutomaticDetectionDetailFragment;
import com.ss.union.sdk.feedback.fragment.LGUserFeedbackFragment;
import com.ss.union.sdk.feedback.picture.select.PickerListener;
import com.ss.union.sdk.feedback.picture.wall.PictureResultListener;
import com.ss.union.sdk.feedback.picture.wall.PictureWallParams;

import sdk.inner.core.app.upgrade.listener.UpgradeListener;
import sdk.inner.core.platform.common.user.nickname.listener.NickNameResultListener;

public class DialogOperations {

    /**
     * 修改昵称
     */
    public static void showUpdateNickName(Activity activity, String autoNickName, NickNameResultListener flowCompleteResultListener) {
        // Only this method also rejects a finishing activity; the others rely on show, which
        // checks only for null.
        if (activity == null || activity.isFinishing()) {
            GameLog.logInfo("OperationDispatch.Builder", "showUpdateNickNameView activity is null or finishing");
            return;
        }
        // Flow 3 becomes UpdateNickNameFragment, which receives the listener as its
        // NickNameResultListener payload.
        DialogBuilder builder = new DialogBuilder(3);
        builder.setAnimation(DialogBuilder.DialogAnimation.NONE);
        builder.setFullScreen();
        builder.putString(UpdateNickNameFragment.KEY_AUTO_NICK_NAME, autoNickName);
        builder.setPayload(flowCompleteResultListener);
        builder.setTransparentBackground();
        builder.show(activity);
    }

    /**
     * Flow 11 opens the automatic-detection SDK parameter list; no arguments or payload are
     * passed.
     */
    public static void showInfoDialog(Activity activity) {
        DialogBuilder builder = new DialogBuilder(11);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * Returns the shown dialog, or null when activity is null. params must be non-null because its
     * fields are read before any check.
     */
    public static MainDialog showCommonDialog(Activity activity, CommonDialogParams params) {
        DialogBuilder builder = new DialogBuilder(4);
        builder.setAnimation(DialogBuilder.DialogAnimation.NONE);

        builder.putString("key_title", params.title);
        builder.putString("key_description", params.description);
        builder.putString("key_enhance_btn_text", params.enhanceBtnText);
        builder.putString("key_weakness_btn_text", params.weaknessBtnText);
        builder.putInt("key_weakness_btn_back_state", params.weaknessBtnBackState);
        builder.putInt("key_weakness_btn_close_state", params.weaknessBtnCloseState);
        builder.putInt("key_weakness_btn_state", params.weaknessBtnState);
        // params.callback becomes the payload that flow 4 casts to CommonDialogCallback.
        builder.setPayload(params.callback);
        builder.setTransparentBackground();
        return builder.show(activity);

    }

    /**
     * setCancelable runs before putAll, so a bundle_cancelable entry in args overrides it, and a
     * flow_type entry would change which fragment is built; a null args adds nothing.
     */
    public static void showBottomDialog(Activity activity, Bundle args, Runnable onDialogDismissedRunnable) {
        DialogBuilder builder = new DialogBuilder(6);
        builder.setAnimation(DialogBuilder.DialogAnimation.BOTTOM);
        builder.setPayload(onDialogDismissedRunnable);
        builder.setCancelable(true);
        builder.putAll(args);
        builder.show(activity);
    }

    /**
     * 反馈详情 (flow 7) of one feedback thread.
     */
    public static void showFeedbackDetail(Activity activity, long feedbackId) {
        // The id travels in a separate Bundle because the builder has no putLong; putAll copies it
        // in under key_feedback_id.
        DialogBuilder builder = new DialogBuilder(7);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        Bundle args = new Bundle();
        args.putLong("key_feedback_id", feedbackId);
        builder.putAll(args);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * Flow 8 casts the payload to PickerListener, so listener must be one or null.
     */
    public static void showPicturePicker(Activity activity, PickerListener listener) {
        DialogBuilder builder = new DialogBuilder(8);
        builder.setAnimation(DialogBuilder.DialogAnimation.BOTTOM);
        builder.setPayload(listener);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * The three params fields go under show_delete, init_position and picture_paths; params must
     * be non-null.
     */
    public static void showPictureWall(Activity activity, PictureWallParams params, PictureResultListener listener) {
        DialogBuilder builder = new DialogBuilder(9);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        builder.putBoolean("show_delete", params.showDelete);
        builder.putInt("init_position", params.initPosition);
        builder.putStringList("picture_paths", params.paths);
        builder.setTransparentBackground();
        builder.setPayload(listener);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * The activity's orientation is read before the builder is made and is passed to the detail
     * fragment under its ORIENTATION_KEY.
     */
    public static void showAutomaticDetection(Activity activity) {
        int orientation = OrientationUtils.getOrientation(activity, 1);
        DialogBuilder builder = new DialogBuilder(10);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        builder.putInt(LGAutomaticDetectionDetailFragment.ORIENTATION_KEY,
                orientation);
        builder.setCancelable(true);
        builder.show(activity);
    }

    public static void showAppUpgrade(
            Activity activity,
            String title,
            String content,
            String forceUpgradeUrl,
            String updateVersionCode,
            boolean showPermissionDialog,
            UpgradeListener listener
    ) {
        // Each value is stored under a fixed key: title goes under key_type and
        // showPermissionDialog under key_is_force. No cancelable flag is set. listener becomes the
        // payload that flow 12 casts to UpgradeListener.
        DialogBuilder builder = new DialogBuilder(12);
        builder.setAnimation(DialogBuilder.DialogAnimation.NONE);
        builder.setFullScreen();
        builder.putString("key_content", content);
        builder.putString("key_type", title);
        builder.putString("key_url", forceUpgradeUrl);
        builder.putBoolean("key_is_force", showPermissionDialog);
        builder.putString("key_new_version", updateVersionCode);
        builder.setPayload(listener);
        builder.show(activity);
    }

    /**
     * 客服中心
     */
    public static void showCustomerSystem(Activity activity) {
        // Flow 1 needs no arguments beyond the builder's defaults; CustomerSystemFragment receives
        // the bundle as built here.
        DialogBuilder builder = new DialogBuilder(1);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * SDK 版本信息
     */
    public static void showSdkVersion(Activity activity) {
        // DEFAULT is stored as animation type 0.
        DialogBuilder builder = new DialogBuilder(2);
        builder.setAnimation(DialogBuilder.DialogAnimation.DEFAULT);
        builder.setCancelable(true);
        builder.show(activity);
    }

    /**
     * 用户反馈; the activity's orientation is restored when the page closes.
     */
    public static void showUserFeedback(Activity activity, LGUserFeedbackCallback callback) {
        // The current orientation is stored under LGUserFeedbackFragment's own key, and the
        // callback becomes the payload that flow 5 casts to LGUserFeedbackCallback.
        DialogBuilder builder = new DialogBuilder(5);
        builder.setAnimation(DialogBuilder.DialogAnimation.RIGHT);
        builder.setFullScreen();
        builder.putInt(LGUserFeedbackFragment.activityOrientationKey, OrientationUtils.getOrientation(activity, 1));
        builder.setPayload(callback);
        builder.setCancelable(true);
        builder.show(activity);
    }

}
