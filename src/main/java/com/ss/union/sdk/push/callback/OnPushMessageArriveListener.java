/*
 * Single-method callback. The title, text, image url, open url and message id arrive as separate
 * arguments.
 */
package com.ss.union.sdk.push.callback;

import android.content.Context;

/**
 * The game's listener for a push message that has arrived.
 */
public interface OnPushMessageArriveListener {
    void onPushArrive(Context context, int from, String title, String text, String imgUrl, String openUrl, long msgId);
}
