// Stand-in for the sign-in library's carrier one-key login config: a(appId, appKey) sets the
// China Mobile app id and key.
package com.bytedance.sdk.account.platform.onekey;

public class d_2 {
    public String a;
    public String b;

    public d_2 a(String appId, String appKey) {
        this.a = appId;
        this.b = appKey;
        return this;
    }
}
