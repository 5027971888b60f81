package com.ss.union.game.sdk;

import android.content.Context;

import core.game.base.common.SdkConfig;

/**
 * The SDK's state after init: the application context and the game's config. getInstance is null
 * before init.
 */
public class SdkContext {
    private static volatile SdkContext instance;

    private final Context context;
    private final SdkConfig config;

    private SdkContext(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    static void init(Context context, SdkConfig config) {
        instance = new SdkContext(context.getApplicationContext(), config);
    }

    public static SdkContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
