// Stand-in for the sign-in library's authorization response (type 2): d = the auth code.
package com.bytedance.sdk.account.b.c;

public class d_2 extends b_2 {
    public String d;

    @Override
    public int b() {
        return 2;
    }
}
