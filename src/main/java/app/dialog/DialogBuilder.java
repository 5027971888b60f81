/*
 * Collects dialog arguments into one string-keyed Bundle, plus a single untyped payload object,
 * and then shows them as a MainDialog fragment. Every setter writes into the same Bundle and
 * returns the builder, so a later write to a key replaces an earlier one. DialogOperations chains
 * these setters for each screen after picking a flow_type in the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.ss.union.sdk.base.dialog.MainDialog;

import java.util.ArrayList;

public class DialogBuilder {

    private Bundle arguments = new Bundle();
    private Object payload;

    DialogBuilder(int flowType) {
        arguments.putInt("flow_type", flowType);
    }

    DialogBuilder setTransparentBackground() {
        arguments.putBoolean("bundle_transparent_background", true);
        return this;
    }

    /**
     * Only sets the soft input mode to adjust-resize; it touches no other window setting.
     */
    DialogBuilder setFullScreen() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return this;
    }

    /**
     * A null animation leaves flow_animation unset rather than storing a default.
     */
    DialogBuilder setAnimation(DialogAnimation animation) {
        if (animation != null) {
            arguments.putInt("flow_animation", animation.animationType);
        }
        return this;
    }

    DialogBuilder putInt(String key, int value) {
        arguments.putInt(key, value);
        return this;
    }

    DialogBuilder putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
        return this;
    }

    DialogBuilder putString(String key, String value) {
        arguments.putString(key, value);
        return this;
    }

    /**
     * Copies every entry, overwriting keys of the same name that are already set, flow_type
     * included; null adds nothing.
     */
    DialogBuilder putAll(Bundle arguments) {
        if (arguments != null) {
            this.arguments.putAll(arguments);
        }
        return this;
    }

    DialogBuilder putStringList(String key, ArrayList<String> value) {
        arguments.putStringArrayList(key, value);
        return this;
    }

    DialogBuilder setPayload(Object value) {
        payload = value;
        return this;
    }

    DialogBuilder setSoftInputMode(int mode) {
        arguments.putInt("bundle_window_soft_input_mode", mode);
        return this;
    }

    DialogBuilder setCancelable(boolean cancelable) {
        putBoolean("bundle_cancelable", cancelable);
        return this;
    }

    /**
     * Shows nothing and returns null when activity is null or flow_type is -1. The constructor
     * always stores flowType, so -1 only occurs if the builder was constructed with -1.
     */
    public MainDialog show(Activity activity) {
        if (activity != null && arguments.getInt("flow_type", -1) != -1) {
            MainDialog dialog = new MainDialog();
            dialog.setPayload(payload);
            dialog.setArguments(arguments);
            dialog.show(activity.getFragmentManager(), "lg_dialog");
            return dialog;
        }
        return null;
    }

    public enum DialogAnimation {
        DEFAULT(0),
        TOP(1),
        LEFT(2),
        RIGHT(3),
        BOTTOM(4),
        NONE(5); // 无动画

        public int animationType;

        DialogAnimation(int i) {
            animationType = i;
        }
    }
}
