// Stand-in for the ad-mediation SDK's PangleNetworkRequestInfo
// (com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo): the fallback (app id, slot id) a
// splash load may use. Plain holder written for this project.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    private final String appId;
    private final String adnSlotId;

    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
        this.appId = appId;
        this.adnSlotId = adnSlotId;
    }
}
