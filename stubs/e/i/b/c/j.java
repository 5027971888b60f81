// Stand-in for the image loader's request builder (bundled image-loading library, e.i.b.c.*):
// decodes the model with BitmapFactory on a background thread, down-sampled to the target's size,
// and sets it into the ImageView on the main thread; placeholder and error drawables while
// loading / on failure; the listener hears the result first.
package e.i.b.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import e.i.b.c.c.a_2;
import e.i.b.c.c.b.B;
import e.i.b.c.f.a.h;
import e.i.b.c.f.e_2;

public class j<R> {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final Object model;
    private int placeholderId;
    private int errorId;
    private boolean fitToTarget;
    private j<R> thumbnail;
    private e_2<R> listener;

    j(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /** Drawable shown while loading. */
    public j<R> a(int placeholderResId) {
        placeholderId = placeholderResId;
        return this;
    }

    /** Drawable shown when the load fails. */
    public j<R> b(int errorResId) {
        errorId = errorResId;
        return this;
    }

    /** Decodes no larger than the target view (the screen while the view has no size yet). */
    public j<R> r() {
        fitToTarget = true;
        return this;
    }

    /** A request whose result shows until this one's arrives. */
    public j<R> b(j<R> thumbnailRequest) {
        thumbnail = thumbnailRequest;
        return this;
    }

    public j<R> a(e_2<R> requestListener) {
        listener = requestListener;
        return this;
    }

    /** Starts the load into the view. */
    @SuppressWarnings("unchecked")
    public void a(final ImageView view) {
        if (thumbnail != null) {
            thumbnail.a(view);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final int maxSide = fitToTarget ? Math.max(Math.max(view.getWidth(), view.getHeight()),
                Math.max(context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels)) : 0;
        final h<R> target = resource -> view.setImageDrawable((Drawable) resource);
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(maxSide);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final B failure = result == null ? new B("failed to load " + model, error) : null;
            MAIN.post(() -> {
                if (failure != null) {
                    if (listener == null || !listener.a(failure, model, target, true)) {
                        if (errorId != 0) {
                            view.setImageResource(errorId);
                        }
                    }
                    return;
                }
                R drawable = (R) new BitmapDrawable(context.getResources(), result);
                a_2 source = model instanceof String && ((String) model).startsWith("http") ? a_2.REMOTE : a_2.LOCAL;
                if (listener == null || !listener.a(drawable, model, target, source, true)) {
                    target.a(drawable);
                }
            });
        });
    }

    private Bitmap decode(int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + model);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = open()) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private InputStream open() throws IOException {
        if (model instanceof Uri) {
            InputStream in = context.getContentResolver().openInputStream((Uri) model);
            if (in == null) {
                throw new IOException("cannot open " + model);
            }
            return in;
        }
        String path = String.valueOf(model);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != 200) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            return connection.getInputStream();
        }
        return new FileInputStream(new File(path));
    }
}
