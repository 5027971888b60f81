/*
 * Registers itself as the PushTrigger receiver when it is built, then relays each arrived message
 * and each notification click to whichever listener was set last. The listener fields are
 * volatile, so a listener set on one thread is seen by the thread that delivers pushes.
 * PushServiceHolder builds the only instance.
 */
package sdkcore.union.base.service.push;

import android.content.Context;
import android.net.Uri;

import com.bytedance.push.PushTrigger;
import com.ss.union.sdk.push.callback.IPushService;
import com.ss.union.sdk.push.callback.OnNotificationClickListener;
import com.ss.union.sdk.push.callback.OnPushMessageArriveListener;

/**
 * Receives the push channel's messages and clicks and hands them to the game's listeners; one
 * without a listener is only logged.
 */
class PushService implements IPushService, PushTrigger.Receiver {
    private volatile OnPushMessageArriveListener arriveListener;
    private volatile OnNotificationClickListener clickListener;

    PushService() {
        // Pushes delivered before a listener is set reach onArrive or onClick, which log them and
        // drop them.
        PushTrigger.setReceiver(this);
    }

    @Override
    public void setOnPushMessageArriveListener(OnPushMessageArriveListener listener) {
        arriveListener = listener;
    }

    @Override
    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onArrive(Context context, int from, String title, String text, String imgUrl, String openUrl, long msgId) {
        // Reads the volatile field once, so the null check and the call use the same listener even
        // if it is replaced in between; onClick does the same.
        OnPushMessageArriveListener listener = arriveListener;
        if (listener == null) {
            PushServiceHolder.log("push arrived without listener, msgId = " + msgId);
            return;
        }
        listener.onPushArrive(context, from, title, text, imgUrl, openUrl, msgId);
    }

    @Override
    public void onClick(Context context, int action, String title, String detail, String extras, Uri uri, long msgId) {
        OnNotificationClickListener listener = clickListener;
        if (listener == null) {
            PushServiceHolder.log("notification clicked without listener, msgId = " + msgId);
            return;
        }
        listener.onNotificationClick(context, action, title, detail, extras, uri, msgId);
    }
}
