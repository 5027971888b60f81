package com.ss.union.sdk.splash_effect;

/**
 * The splash effect for a portrait game; the manifest fixes its orientation to portrait.
 */
public class SplashEffectPortraitActivity extends SplashEffectBaseActivity {
}
