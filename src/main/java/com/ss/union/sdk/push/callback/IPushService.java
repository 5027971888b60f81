/*
 * Declares only the listener setters; the listener interfaces define the data each event carries.
 */
package com.ss.union.sdk.push.callback;

/**
 * Push service of the SDK: the game sets where arriving messages and notification clicks go.
 */
public interface IPushService {
    void setOnPushMessageArriveListener(OnPushMessageArriveListener listener);

    void setOnNotificationClickListener(OnNotificationClickListener listener);
}
