// Stand-in for the douyin sign-in library's base OAuth request, as handed to the entry activity.
package e.e.f.d.a.d.c;

import android.os.Bundle;

public class a_2 {
    public Bundle a;

    public a_2(Bundle extras) {
        this.a = extras;
    }
}
