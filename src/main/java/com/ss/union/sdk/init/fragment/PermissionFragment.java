/*
 * Runs one system permission request in its own activity and reports the answer through a static
 * listener. shouldRequest decides whether a request is due. onViewCreated stores the request time
 * in shared preferences and asks the system. onRequestPermissionsResult splits the answer into
 * granted and denied lists, and finish hands them on and closes the activity. Because the listener
 * is static, only the one set most recently receives results.
 */
package com.ss.union.sdk.init.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.common.permission.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import lib.internal.base.ui.app.navigation.ActivityLauncher;

/**
 * Permission request of InitActivity (flow 22): asks the system for the permissions in
 * key_target_permission, hands the granted and denied lists to the result listener and closes the
 * activity. Without key_skip_time_space a new request waits TIME_SPACE after the last one.
 */
public class PermissionFragment extends Fragment {
    /**
     * 48 hours in milliseconds: 48 * 60 * 60 * 1000 = 172,800,000. The 1000L operand makes the
     * last multiplication a long.
     */
    public static final long TIME_SPACE = 48 * 60 * 60 * 1000L;
    /**
     * Checked in onRequestPermissionsResult, so answers carrying any other request code are
     * ignored.
     */
    static final int REQUEST_CODE = 1022;
    private static final String PREFS = "lg_permission_request";
    private static final String KEY_LAST_REQUEST = "last_request_time";

    /**
     * Shared by every instance: a later setResultListener replaces the earlier listener, and the
     * reference outlives any single fragment.
     */
    private static PermissionResultListener resultListener;

    public static void setResultListener(PermissionResultListener listener) {
        resultListener = listener;
    }

    /**
     * True when some permission is not granted yet and, unless skipTimeSpace, the last request is
     * at least TIME_SPACE ago.
     */
    public static boolean shouldRequest(Activity activity, String[] permissions, boolean skipTimeSpace) {
        // Below API 23, permissions are granted at install time, so there is never anything to
        // ask. Null or empty input also means no request.
        if (activity == null || permissions == null || permissions.length == 0 || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        boolean missing = false;
        for (String permission : permissions) {
            if (!PermissionHelper.INSTANCE.hasPermission(activity, permission)) {
                missing = true;
                break;
            }
        }
        if (!missing) {
            return false;
        }
        if (skipTimeSpace) {
            return true;
        }
        // A device that has never asked has 0 stored, so the difference is the whole epoch time
        // and the check passes. Example: last asked at 1,000,000,000 ms and now 1,100,000,000 ms
        // gives a difference of 100,000,000, which is below 172,800,000, so no request is made
        // yet.
        long last = prefs(activity).getLong(KEY_LAST_REQUEST, 0L);
        return System.currentTimeMillis() - last >= TIME_SPACE;
    }

    public static void dispatchResult(List<String> granted, List<String> denied) {
        // Read into a local once, so the listener cannot change between the null check and the
        // call.
        PermissionResultListener listener = resultListener;
        if (listener != null) {
            listener.onResult(granted, denied);
        }
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context, so the same preferences file is reached from any activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(ResourceHelper.getInstance().getLayoutId("lg_fragment_permission"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        if (args.getBoolean("bg_transparent", false) && getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (savedInstanceState != null) {
            // The request is already on screen; its answer comes to onRequestPermissionsResult.
            return;
        }
        String[] permissions = args.getStringArray("key_target_permission");
        // With nothing to ask, the listener still gets two empty lists and the activity closes, so
        // a caller waiting for the result is always answered.
        if (permissions == null || permissions.length == 0) {
            finish(new ArrayList<String>(), new ArrayList<String>());
            return;
        }
        // The time is saved before the request goes out, so even a request the user dismisses
        // starts the TIME_SPACE wait.
        prefs(getContext()).edit().putLong(KEY_LAST_REQUEST, System.currentTimeMillis()).apply();
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Walks the returned names rather than the requested ones. A name with no matching result,
        // as when grantResults is shorter, counts as denied. Example: names {A, B} with results
        // {GRANTED} give granted [A] and denied [B].
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        finish(granted, denied);
    }

    private void finish(List<String> granted, List<String> denied) {
        // The listener is called before the activity closes.
        dispatchResult(granted, denied);
        ActivityLauncher.close(getActivity(), false, false);
    }

    /**
     * Gets the outcome of a permission request.
     */
    public interface PermissionResultListener {
        /**
         * When called from this fragment, both lists are always non-null and may be empty.
         */
        void onResult(List<String> granted, List<String> denied);
    }
}
