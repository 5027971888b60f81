// Stand-in for the real-name library: instead of the ID check with the server, a run or test
// calls succeed() or fail(), which tells the callback the SDK registered.
package e.i.b.d;

import com.ss.union.login.sdk.callback.RealNameCallback;

public final class RealNameAuth {
    private static volatile RealNameCallback callback;

    private RealNameAuth() {
    }

    public static void setCallback(RealNameCallback cb) {
        callback = cb;
    }

    public static void succeed(boolean isRealNameValid, boolean isAdult) {
        RealNameCallback cb = callback;
        if (cb != null) {
            cb.onSuccess(isRealNameValid, isAdult);
        }
    }

    public static void fail(int code, String message) {
        RealNameCallback cb = callback;
        if (cb != null) {
            cb.onFail(new e.i.b.d.a.a_2(code, message));
        }
    }
}
