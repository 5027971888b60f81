// Stand-in for the image loader's request manager (bundled image-loading library, e.i.b.c.*):
// starts a request for a file path, an http(s) url or a content/file Uri.
package e.i.b.c;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class l {
    final Context context;

    l(Context context) {
        this.context = context;
    }

    /** A file path or an http(s) url. */
    public j<Drawable> a(String path) {
        return new j<>(context, path);
    }

    public j<Drawable> a(Uri uri) {
        return new j<>(context, uri);
    }
}
