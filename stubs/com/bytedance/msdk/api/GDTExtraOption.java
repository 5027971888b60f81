// Stand-in for the ad-mediation SDK's GDTExtraOption (com.bytedance.msdk.api.GDTExtraOption):
// extra video settings for one ad network, handed through TTVideoOption. The project only passes
// it on, so the stand-in carries nothing.
package com.bytedance.msdk.api;

public class GDTExtraOption {
}
