// Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk.TTAdSdk): hands out the one
// TTAdManager. Written for this project.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
