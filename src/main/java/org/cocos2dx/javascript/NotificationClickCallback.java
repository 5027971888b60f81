/*
 * On a notification click, writes every callback argument to the debug log under the LG_Push tag,
 * then asks the GameLauncher singleton to start its launch activity.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.ss.union.sdk.push.callback.OnNotificationClickListener;

 class NotificationClickCallback implements OnNotificationClickListener {
    final MultiDexApplication application;

    NotificationClickCallback(MultiDexApplication multiDexApplication) {
        this.application = multiDexApplication;
    }

    @Override
    public void onNotificationClick(Context context, int action, String title, String detail,
                                    String extras, Uri uri, long msgId) {
        Log.d("LG_Push", "onNotificationClick : from = " + action + "--title = " + title + "--text = " + detail + "--imgUrl = " + extras + "--uri = " + uri + " --msgId = " + msgId);
        // The activity is started with the Context passed to this method, not with the stored
        // application.
        com.ss.union.game.sdk.GameLauncher.getInstance().startLaunchActivity(context);
    }
}
