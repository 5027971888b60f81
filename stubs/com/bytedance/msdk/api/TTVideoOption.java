// Stand-in for the ad-mediation SDK's TTVideoOption (com.bytedance.msdk.api.TTVideoOption):
// video playback settings of a slot. Plain holder written for this project.
package com.bytedance.msdk.api;

public class TTVideoOption {

    private GDTExtraOption gdtExtraOption;
    private float admobAppVolume;
    private boolean muted;

    public static class Builder {
        private final TTVideoOption option = new TTVideoOption();

        public Builder setGDTExtraOption(GDTExtraOption gdtExtraOption) {
            option.gdtExtraOption = gdtExtraOption;
            return this;
        }

        public Builder setAdmobAppVolume(float volume) {
            option.admobAppVolume = volume;
            return this;
        }

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
