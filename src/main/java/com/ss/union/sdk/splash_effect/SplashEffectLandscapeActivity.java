package com.ss.union.sdk.splash_effect;

/**
 * The splash effect for a landscape game; the manifest fixes its orientation to landscape.
 */
public class SplashEffectLandscapeActivity extends SplashEffectBaseActivity {
}
