// Stand-in for the engine's bundled okio: Okio.source(InputStream) and the check InputStreamSource
// uses for the Android getsockname AssertionError.
package org.cocos2dx.okio;

import java.io.InputStream;

public final class Okio {
    private Okio() {
    }

    public static Source source(InputStream in) {
        if (in == null) {
            throw new IllegalArgumentException("in == null");
        }
        return new InputStreamSource(new Timeout(), in);
    }

    /** True for the AssertionError some Android versions throw from Socket.getsockname. */
    static boolean isAndroidGetsocknameError(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
