/*
 * One instance serves one start. newInstance fills the fields, onCreate starts the activity, and
 * onActivityResult or a failed start goes through dispatch, which calls the callback once and
 * removes the fragment.
 */
package com.ss.union.gamecommon.activityresult;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Headless fragment that starts one activity for a result and hands that result to its callback:
 * RESULT_OK to onSuccess, anything else (or a failed start) to onFailure. It removes itself after.
 */
public class ResultDispatcher extends Fragment {
    /**
     * Only results carrying this code are dispatched; others pass through.
     */
    static final int REQUEST_CODE = 0x1A2B;

    public interface Callback {
        void onSuccess(ActivityResult result);

        void onFailure(ActivityResult result);
    }

    private Intent intent;
    /**
     * Set only by newInstance and not kept in arguments, so a fragment the system recreates has
     * both fields null.
     */
    private Callback callback;

    static ResultDispatcher newInstance(Intent intent, Callback callback) {
        ResultDispatcher dispatcher = new ResultDispatcher();
        dispatcher.intent = intent;
        dispatcher.callback = callback;
        return dispatcher;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated without its intent (process death): nothing to wait for.
        if (intent == null || callback == null) {
            remove();
            return;
        }
        try {
            startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            // A start that throws (for example when no activity matches the intent) is reported as
            // a cancelled result carrying the exception, so onFailure runs.
            dispatch(new ActivityResult(Activity.RESULT_CANCELED, null, e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            dispatch(new ActivityResult(resultCode, data, null));
        }
    }

    private void dispatch(ActivityResult result) {
        // Taking the callback and clearing the field first makes a second dispatch find null and
        // return.
        Callback target = callback;
        callback = null;
        remove();
        if (target == null) {
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK) {
            target.onSuccess(result);
        } else {
            target.onFailure(result);
        }
    }

    private void remove() {
        // getFragmentManager is null once the fragment is detached; there is then nothing to
        // remove.
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
