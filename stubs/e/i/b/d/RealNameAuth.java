// Stand-in for the real-name library: instead of the ID check with the server, a run or test
// calls succeed() or fail(), which tells the callback the SDK registered.
package e.i.b.d;

import com.ss.union.login.sdk.callback.e_2;

public final class RealNameAuth {
    private static volatile e_2 callback;

    private RealNameAuth() {
    }

    public static void setCallback(e_2 cb) {
        callback = cb;
    }

    public static void succeed(boolean isRealNameValid, boolean isAdult) {
        e_2 cb = callback;
        if (cb != null) {
            cb.a(isRealNameValid, isAdult);
        }
    }

    public static void fail(int code, String message) {
        e_2 cb = callback;
        if (cb != null) {
            cb.a(new e.i.b.d.a.a_2(code, message));
        }
    }
}
