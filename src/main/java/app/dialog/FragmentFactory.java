/*
 * Rebuilds the fragment for a screen from a dialog's argument Bundle and payload, choosing by the
 * flow_type integer that DialogBuilder stored. Most cases pass the whole bundle to the fragment's
 * newInstance, and those that take a listener cast the untyped payload to it. A payload of the
 * wrong type throws ClassCastException, while a null payload casts without error. A null bundle, a
 * missing flow_type (read as -1) or any number not listed yields null.
 */
package app.dialog;

import android.os.Bundle;

import com.ss.union.login.sdk.callback.LGUserFeedbackCallback;
import com.ss.union.login.sdk.module.user.ui.UpdateNickNameFragment;
import com.ss.union.sdk.base.dialog.BaseFragment;
import com.ss.union.sdk.common.dialog.ui.SDKCommonFragment;
import com.ss.union.sdk.common.model.callback.CommonDialogCallback;
import com.ss.union.sdk.customer_system.CustomerSystemFragment;
import com.ss.union.sdk.debug.SdkVersionFragment;
import com.ss.union.sdk.debug.automatic_detection.ui.LGAutomaticDetectionDetailFragment;
import com.ss.union.sdk.debug.automatic_detection.ui.LGAutomaticDetectionSdkParamsListFragment;
import com.ss.union.sdk.feedback.fragment.LGFeedbackLeaveMessageFragment;
import com.ss.union.sdk.feedback.fragment.LGUserFeedbackDetailFragment;
import com.ss.union.sdk.feedback.fragment.LGUserFeedbackFragment;
import com.ss.union.sdk.feedback.picture.select.PicturePickerFragment;
import com.ss.union.sdk.feedback.picture.select.PickerListener;
import com.ss.union.sdk.feedback.picture.wall.PictureResultListener;
import com.ss.union.sdk.feedback.picture.wall.PictureWallFragment;
import com.ss.union.sdk.upgrade.fragment.AppUpgradeFragment;

import sdk.inner.core.app.upgrade.listener.UpgradeListener;
import sdk.inner.core.platform.common.user.nickname.listener.NickNameResultListener;

public class FragmentFactory {

    public static BaseFragment createFragment(Bundle bundle, Object payload) {
        BaseFragment fragment = null;
        if (bundle == null) {
            return null;
        }
        // The cases are not in numeric order. Each number must match the value DialogOperations
        // passes to the DialogBuilder constructor, for example 6 for the bottom leave-message
        // sheet and 5 for the feedback page.
        switch (bundle.getInt("flow_type", -1)) {
            case 1:
                fragment = CustomerSystemFragment.newInstance(bundle);
                break;
            case 3:
                // The listener comes from the payload, not from the bundle, so it is set on this
                // instance after newInstance.
                UpdateNickNameFragment nickNameFragment = UpdateNickNameFragment.newInstance(bundle);
                nickNameFragment.setResultListener((NickNameResultListener) payload);
                fragment = nickNameFragment;
                break;
            case 4:
                SDKCommonFragment commonFragment = SDKCommonFragment.newInstance(bundle);
                commonFragment.setCallback((CommonDialogCallback) payload);
                fragment = commonFragment;
                break;
            case 6:
                LGFeedbackLeaveMessageFragment leaveMessageFragment = LGFeedbackLeaveMessageFragment.newInstance(bundle);
                leaveMessageFragment.setDismissCallback((Runnable) payload);
                fragment = leaveMessageFragment;
                break;
            case 5:
                LGUserFeedbackFragment userFeedbackFragment = LGUserFeedbackFragment.newInstance(bundle);
                userFeedbackFragment.setCallback((LGUserFeedbackCallback) payload);
                fragment = userFeedbackFragment;
                break;
            case 7:
                fragment = LGUserFeedbackDetailFragment.newInstance(bundle);
                break;
            case 9:
                PictureWallFragment wallFragment = PictureWallFragment.newInstance(bundle);
                wallFragment.addResultListener((PictureResultListener) payload);
                fragment = wallFragment;
                break;
            case 8:
                PicturePickerFragment picturePickerFragment = PicturePickerFragment.newInstance(bundle);
                picturePickerFragment.setListener((PickerListener) payload);
                fragment = picturePickerFragment;
                break;
            case 10:
                // Flow 10 receives the bundle that carries the orientation stored by
                // showAutomaticDetection.
                fragment = LGAutomaticDetectionDetailFragment.newInstance(bundle);
                break;
            case 11:
                // This screen is built without the incoming bundle, so values such as
                // flow_animation are not forwarded to it.
                LGAutomaticDetectionSdkParamsListFragment listFragment = LGAutomaticDetectionSdkParamsListFragment.newInstance((Bundle) null);
                fragment = listFragment;
                break;
            case 2:
                // The version screen also takes no bundle.
                fragment = SdkVersionFragment.newInstance();
                break;
            case 12:
                // The upgrade page's payload must be an UpgradeListener or null.
                AppUpgradeFragment frag = AppUpgradeFragment.newInstance(bundle);
                frag.setUpgradeListener((UpgradeListener) payload);
                fragment = frag;
            default:
                break;
        }
        return fragment;
    }
}
