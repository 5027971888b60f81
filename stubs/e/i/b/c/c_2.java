// Stand-in for the image loader's entry point (bundled image-loading library, e.i.b.c.*):
// c_2.a(view) / c_2.b(context) give a request manager for the view's or the context's resources.
package e.i.b.c;

import android.content.Context;
import android.view.View;

public class c_2 {
    public static l a(View view) {
        return new l(view.getContext());
    }

    public static l b(Context context) {
        return new l(context);
    }
}
