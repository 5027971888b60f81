/*
 * Single-method callback. The notification's title, detail, extras string, Uri and message id
 * arrive as separate arguments.
 */
package com.ss.union.sdk.push.callback;

import android.content.Context;
import android.net.Uri;

/**
 * The game's listener for a click on a push notification.
 */
public interface OnNotificationClickListener {
    void onNotificationClick(Context context, int action, String title, String detail, String extras, Uri uri, long msgId);
}
