// Stand-in for the sign-in library's base OAuth response: error code a (0 = success), error message b,
// b() = the response type.
package com.bytedance.sdk.account.b.c;

public abstract class b_2 {
    public int a;
    public String b;

    public boolean a() {
        return a == 0;
    }

    public abstract int b();
}
