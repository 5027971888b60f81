// Stand-in for the douyin sign-in library's API factory. The OAuth app's answer comes as extras of the
// intent the entry activity is started with: TYPE (2 = authorization response, 1 = request),
// ERROR_CODE (0 = success), ERROR_MSG and AUTH_CODE. An intent without TYPE goes to handler.a(Intent).
package e.e.f.d.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import e.e.f.d.a.a.b_2;

public class a_2 implements b_2 {
    public static final String TYPE = "douyin_oauth_type";
    public static final String ERROR_CODE = "douyin_oauth_error_code";
    public static final String ERROR_MSG = "douyin_oauth_error_msg";
    public static final String AUTH_CODE = "douyin_oauth_auth_code";

    public static b_2 a(Activity activity, int target) {
        return new a_2();
    }

    @Override
    public boolean a(Intent intent, e.e.f.d.a.a.a_2 handler) {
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
            handler.a(new e.e.f.d.a.d.c.a_2(extras));
            return true;
        }
        if (type == 2) {
            e.e.f.d.a.b.b.b_2 response = new e.e.f.d.a.b.b.b_2();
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
