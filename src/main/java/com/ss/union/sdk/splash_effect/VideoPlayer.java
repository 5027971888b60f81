/*
 * Player used by attachPlayer, which adds getView to a container, calls setUri and then start.
 */
package com.ss.union.sdk.splash_effect;

import android.view.View;

public interface VideoPlayer {
    void start();
    void pause();
    View getView();
    void setMediaPlayerListener(MediaPlayerListener listener);
    void setUri(String uri);
}
