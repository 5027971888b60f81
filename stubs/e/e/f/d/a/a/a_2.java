// Stand-in for the sign-in library's OAuth event handler of the douyin (TikTok) open platform.
package e.e.f.d.a.a;

import android.content.Intent;

public interface a_2 {
    void a(e.e.f.d.a.d.c.a_2 request);

    void a(e.e.f.d.a.d.c.b_2 response);

    void a(Intent intent);
}
