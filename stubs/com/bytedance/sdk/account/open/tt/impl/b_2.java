// Stand-in for the sign-in library's factory of the toutiao OAuth API. The OAuth app's answer comes as
// extras of the intent the entry activity is started with: TYPE (2 = authorization response, 1 = request),
// ERROR_CODE (0 = success), ERROR_MSG and AUTH_CODE. An intent without TYPE goes to handler.a(Intent).
package com.bytedance.sdk.account.open.tt.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.account.b.c.d_2;
import com.bytedance.sdk.account.open.tt.a.a_2;

public class b_2 implements a_2 {
    public static final String TYPE = "oauth_type";
    public static final String ERROR_CODE = "oauth_error_code";
    public static final String ERROR_MSG = "oauth_error_msg";
    public static final String AUTH_CODE = "oauth_auth_code";

    public static a_2 a(Activity activity) {
        return new b_2();
    }

    @Override
    public boolean a(Intent intent, com.bytedance.sdk.account.b.a.a_2 handler) {
        if (handler == null) {
            return false;
        }
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !extras.containsKey(TYPE)) {
            handler.a(intent);
            return false;
        }
        int type = extras.getInt(TYPE);
        if (type == 1) {
            handler.a(new com.bytedance.sdk.account.b.c.a_2(extras));
            return true;
        }
        if (type == 2) {
            d_2 response = new d_2();
            response.a = extras.getInt(ERROR_CODE, 0);
            response.b = extras.getString(ERROR_MSG);
            response.d = extras.getString(AUTH_CODE);
            handler.a(response);
            return true;
        }
        handler.a(intent);
        return false;
    }
}
