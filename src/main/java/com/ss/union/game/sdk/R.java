package com.ss.union.game.sdk;

/**
 * The SDK's generated resource ids that its code names directly.
 */
public final class R {
    private R() {
    }

    /**
     * These are raw resource ids, type byte 0x0E. For example, 2131623937 is 0x7F0E0001.
     */
    public static final class raw {
        public static final int lg_splash_effect_landscape = 2131623937;
        public static final int lg_splash_effect_portrait = 2131623938;

        private raw() {
        }
    }
}
