// Stand-in for the sign-in library's OAuth event handler (the douyin/toutiao open-platform callback):
// the entry activity receives a request, a response, or an intent it cannot read.
package com.bytedance.sdk.account.b.a;

import android.content.Intent;

import com.bytedance.sdk.account.b.c.b_2;

public interface a_2 {
    void a(com.bytedance.sdk.account.b.c.a_2 request);

    void a(b_2 response);

    void a(Intent intent);
}
