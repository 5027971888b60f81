// Stand-in for the sign-in library's base OAuth request, as handed to the entry activity.
package com.bytedance.sdk.account.b.c;

import android.os.Bundle;

public class a_2 {
    public Bundle a;

    public a_2(Bundle extras) {
        this.a = extras;
    }
}
