/*
 * Sends every show call into show(Builder), which drops empty text, takes the context from
 * AppContext and makes the toast on the main thread: directly when already there, otherwise
 * through TaskExecutor. Nothing is shown before AppContext.init has stored a context.
 */
package game.union.sdk.module.common.widget;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ss.union.gamecommon.util.ResourceHelper;

import core.game.base.util.app.AppContext;
import core.infra.base.general.foundation.concurrent.TaskExecutor;

/**
 * Shows the SDK's toasts with the application context, on the main thread whatever thread asks.
 * Empty texts are not shown.
 */
public class ToastHelper {
    /**
     * Volatile for the double-checked creation in getInstance.
     */
    private static volatile ToastHelper instance;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper();
                }
            }
        }
        return instance;
    }

    /** Shows the given text as a short toast. */
    public void show(String text) {
        Builder builder = new Builder();
        builder.setText(text);
        show(builder);
    }

    public void showText(String text) {
        show(text);
    }

    /** Shows the text of the string resource of that name. */
    public void showByResName(String name) {
        // The text comes from ResourceHelper by resource name; an empty result shows nothing.
        show(ResourceHelper.getInstance().getString(name));
    }

    /**
     * Shows a toast as the builder describes: with a view set, the view is shown in place of the
     * text (the text is still needed to create the toast).
     */
    public void show(final Builder builder) {
        if (builder == null || TextUtils.isEmpty(builder.text)) {
            return;
        }
        // Uses the application context, so a toast can show without any activity at hand.
        final Context context = AppContext.getContext();
        if (context == null) {
            return;
        }
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                // The duration is LENGTH_SHORT for every toast.
                Toast toast = Toast.makeText(context, builder.text, Toast.LENGTH_SHORT);
                if (builder.view != null) {
                    // setView replaces the toast's standard text layout with the given view.
                    toast.setView(builder.view);
                }
                toast.show();
            }
        };
        // On the main thread the toast shows at once; from any other thread it is queued and shows
        // after the caller has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTask.run();
        } else {
            TaskExecutor.getInstance().post(showTask);
        }
    }

    /** What a toast shows and for how long. */
    public static class Builder {
        /**
         * Package-private fields read directly by show.
         */
        CharSequence text;
        View view;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }
    }
}
