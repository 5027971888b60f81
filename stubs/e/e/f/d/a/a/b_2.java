// Stand-in for the sign-in library's douyin OAuth API: reads the result from the entry activity's intent.
package e.e.f.d.a.a;

import android.content.Intent;

public interface b_2 {
    boolean a(Intent intent, a_2 handler);
}
