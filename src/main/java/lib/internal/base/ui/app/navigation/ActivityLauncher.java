/*
 * Starts activities through a Builder that gathers a target class and a Bundle of extras, and
 * closes them through close, which can hide the keyboard before finishing. start chooses between
 * an activity launch with a slide-in animation and a new-task launch for other contexts.
 */
package lib.internal.base.ui.app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.views.KeyboardUtils;

/**
 * Opens and closes the SDK's activities.
 */
public class ActivityLauncher {
    /**
     * Closes the activity: hides its keyboard first when asked, and without animation replaces
     * the exit transition with none.
     */
    public static void close(Activity activity, boolean hideKeyboard, boolean animate) {
        if (activity == null) {
            return;
        }
        if (hideKeyboard) {
            // Hidden before finish, while the focused view still has its window token.
            KeyboardUtils.hideSoftInput(activity);
        }
        activity.finish();
        if (!animate) {
            // Comes right after finish; 0, 0 means no animation for either side.
            activity.overridePendingTransition(0, 0);
        }
    }

    /** Describes the activity to open and its extras. */
    public static class Builder {
        private final Context context;
        /**
         * Extras collect here until start; setting the same key twice keeps the last value.
         */
        private final Bundle extras = new Bundle();
        private Class<? extends Activity> target;

        private Builder(Context context) {
            this.context = context;
        }

        public static Builder from(Context context) {
            return new Builder(context);
        }

        public Builder target(Class<? extends Activity> target) {
            this.target = target;
            return this;
        }

        public Builder putExtra(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Builder putExtra(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Builder putExtra(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Builder putExtra(String key, String[] value) {
            extras.putStringArray(key, value);
            return this;
        }

        /**
         * Opens the target. From an activity it slides in from the right; from any other context
         * it opens in a new task.
         */
        public void start() {
            // Without a context or a target nothing starts and no error is raised.
            if (context == null || target == null) {
                return;
            }
            Intent intent = new Intent(context, target);
            // Adds all collected extras to the intent.
            intent.putExtras(extras);
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.startActivity(intent);
                // The slide_in_right animation id is looked up by name at run time; exit 0 leaves
                // the calling activity without an exit animation.
                activity.overridePendingTransition(ResourceHelper.getInstance().getIdentifier("anim", "slide_in_right"), 0);
            } else {
                // A context outside an activity has no task to join, so Android requires NEW_TASK
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }
}
