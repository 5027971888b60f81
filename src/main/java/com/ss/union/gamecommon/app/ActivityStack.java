/*
 * Keeps weak references with the newest at the end. onActivityCreated appends, onActivityResumed
 * moves an activity to the end, onActivityDestroyed drops it, and getTopActivity walks back from
 * the end. Every method that touches the list is synchronized on the single instance, so lifecycle
 * callbacks and callers from other threads see one consistent list. Nothing is recorded until
 * register has been called.
 */
package com.ss.union.gamecommon.app;

import android.app.Activity;
import android.app.Application;

import com.ss.union.sdk.common.app.SimpleActivityLifecycleCallbacks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in the order they were created, so the SDK can show its screens
 * on the top one. It learns of activities once {@link #register(Application)} has been called.
 */
public class ActivityStack extends SimpleActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile ActivityStack instance;

    /**
     * Weak references keep the list from holding activities alive; cleared entries are dropped as
     * reads and removals pass them.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    /**
     * The application whose callbacks are registered; a repeat register with it returns early, so
     * callbacks are never added twice.
     */
    private Application registeredWith;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    /** Starts following the application's activities; calling it again changes nothing. */
    public synchronized void register(Application application) {
        if (application == null || registeredWith == application) {
            return;
        }
        registeredWith = application;
        // Activities seen under a different application are forgotten before following the new
        // one.
        activities.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The most recently created activity that is still alive and not finishing, or null.
     */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity == null) {
                // A collected entry is dropped on the way, so the list shrinks as it is read.
                activities.remove(i);
            } else if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, android.os.Bundle savedInstanceState) {
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // A resumed activity is on top, even when it was created before the others.
        remove(activity);
        // Remove-then-add means each activity appears at most once.
        activities.add(new WeakReference<>(activity));
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        remove(activity);
    }

    private void remove(Activity activity) {
        // Walks backwards so removing index i does not shift the entries still to be checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity current = activities.get(i).get();
            if (current == null || current == activity) {
                activities.remove(i);
            }
        }
    }
}
