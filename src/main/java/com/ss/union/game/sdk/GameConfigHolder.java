/*
 * Stores the SdkConfig from init in a volatile static field, so a config set on one thread is
 * visible to readers on other threads. setConfig is package-private, so only code in this package
 * can set it.
 */
package com.ss.union.game.sdk;

import core.game.base.common.SdkConfig;

/**
 * Keeps the config the game handed to init, for code that needs its app id or switches.
 */
public class GameConfigHolder {
    private static final GameConfigHolder INSTANCE = new GameConfigHolder();
    private static volatile SdkConfig config;

    private GameConfigHolder() {
    }

    public static GameConfigHolder getInstance() {
        return INSTANCE;
    }

    static void setConfig(SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /**
     * Null until init has stored the config. Static, so both GameConfigHolder.getConfig() and
     * getInstance().getConfig() read it.
     */
    public static SdkConfig getConfig() {
        return config;
    }

    public boolean isInitialized() {
        return config != null;
    }

    public String getAppId() {
        // The field is read once into a local, so a concurrent setConfig cannot change it between
        // the null check and the call.
        SdkConfig c = config;
        return c == null ? null : c.getAppId();
    }
}
