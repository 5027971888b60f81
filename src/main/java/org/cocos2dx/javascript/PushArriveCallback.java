/*
 * Handles an arriving push message only by writing its source, title, text, image URL, open URL
 * and message id to the debug log under LG_Push; nothing is shown or stored.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.Log;

import com.ss.union.sdk.push.callback.OnPushMessageArriveListener;

 class PushArriveCallback implements OnPushMessageArriveListener {
    final MultiDexApplication application;

    PushArriveCallback(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public void onPushArrive(Context context, int from, String title, String text, String imgUrl, String openUrl, long msgId) {
        Log.d("LG_Push", "onPushArrive : from = " + from + "--title = " + title + "--text = " + text + "--imgUrl = " + imgUrl + "--openUrl = " + openUrl + " --msgId = " + msgId);
    }
}
