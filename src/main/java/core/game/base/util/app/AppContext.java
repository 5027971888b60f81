/*
 * Static holder for the application context, filled by init and read through get or getContext
 * from anywhere.
 */
package core.game.base.util.app;

import android.content.Context;

/**
 * Holds the application context for code that has no context of its own at hand.
 */
public class AppContext {
    /**
     * Volatile, so a context set on one thread is seen by readers on others; null until init runs.
     */
    private static volatile Context context;

    /**
     * Keeps the application context of the given one; set once the application starts.
     */
    public static void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext();
        // Falls back to the given context when it has no application context.
        context = app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }
}
