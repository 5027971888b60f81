// Stand-in for the sign-in library's OAuth API of the toutiao app: reads the result the app put into
// the intent that started the entry activity.
package com.bytedance.sdk.account.open.tt.a;

import android.content.Intent;

public interface a_2 {
    boolean a(Intent intent, com.bytedance.sdk.account.b.a.a_2 handler);
}
