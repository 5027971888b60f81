/*
 * Holds no state of its own: both methods read the config GameConfigHolder keeps, so the singleton
 * always exists but getInstance hides it until a config has been set.
 */
package com.ss.union.game.sdk;

import core.game.base.common.SdkConfig;

/**
 * The SDK's state after init: the game's config, as GameConfigHolder keeps it. getInstance is null
 * before init.
 */
public class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();

    private SdkContext() {
    }

    public static SdkContext getInstance() {
        return GameConfigHolder.getConfig() == null ? null : INSTANCE;
    }

    public SdkConfig getConfig() {
        return GameConfigHolder.getConfig();
    }
}
