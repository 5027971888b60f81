// Stand-in for the ad-mediation SDK's PangleNetworkRequestInfo
// (com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo): the fallback (app id, slot id) a
// splash load may use. The stand-in has no fallback network, so it keeps neither.
package com.bytedance.msdk.adapter.pangle;

public class PangleNetworkRequestInfo {

    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
    }
}
