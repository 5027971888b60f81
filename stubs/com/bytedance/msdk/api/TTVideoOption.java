// Stand-in for the ad-mediation SDK's TTVideoOption (com.bytedance.msdk.api.TTVideoOption):
// video playback settings of a slot. The stand-in plays nothing, so it keeps none of them.
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {
        public Builder setGDTExtraOption(GDTExtraOption gdtExtraOption) {
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        /**
         * The setters ignore their arguments in this stub, so every built option is the same,
         * unlike the SDK's builder, whose option carries the settings.
         */
        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}
