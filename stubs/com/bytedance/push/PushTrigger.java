// Stand-in for the push service: instead of messages from the push server, a run or test calls
// arrive() or click(), which hand the message to the receiver the SDK registered.
package com.bytedance.push;

import android.content.Context;
import android.net.Uri;

public final class PushTrigger {
    public interface Receiver {
        void onArrive(Context context, int from, String title, String text, String imgUrl, String openUrl, long msgId);

        void onClick(Context context, int action, String title, String detail, String extras, Uri uri, long msgId);
    }

    private static volatile Receiver receiver;

    private PushTrigger() {
    }

    public static void setReceiver(Receiver r) {
        receiver = r;
    }

    public static void arrive(Context context, int from, String title, String text, String imgUrl, String openUrl, long msgId) {
        Receiver r = receiver;
        if (r != null) {
            r.onArrive(context, from, title, text, imgUrl, openUrl, msgId);
        }
    }

    public static void click(Context context, int action, String title, String detail, String extras, Uri uri, long msgId) {
        Receiver r = receiver;
        if (r != null) {
            r.onClick(context, action, title, detail, extras, uri, msgId);
        }
    }
}
