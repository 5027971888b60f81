/*
 * The splash activity's finish posts this with a delay, and running it calls
 * SplashEffectManager.onSplashStarted to notify the game.
 */
package com.ss.union.sdk.splash_effect;

class ActivityFinisher implements Runnable{

    final  SplashEffectBaseActivity activity;
    ActivityFinisher(SplashEffectBaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {
        SplashEffectManager.onSplashStarted();
    }
}
