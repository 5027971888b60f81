// Stand-in for the image compressor (bundled image-compression library, e.i.b.b.b.*): h.a(context)
// gives a builder; a() compresses each file on a background thread with BitmapFactory
// (down-sampled so the long side stays near 1280 px) and Bitmap.compress (JPEG, quality 60) into
// the target directory. Files the filter refuses or smaller than ignoreBy KB come back unchanged.
package e.i.b.b.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class h {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public static class a_2 {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private b_2 filter;
        private String targetDir;
        private i listener;
        private int ignoreByKb = 100;

        a_2(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public a_2 a(File file) {
            files.add(file);
            return this;
        }

        public a_2 a(b_2 compressFilter) {
            filter = compressFilter;
            return this;
        }

        public a_2 a(String dir) {
            targetDir = dir;
            return this;
        }

        public a_2 a(i compressListener) {
            listener = compressListener;
            return this;
        }

        /** Files up to this size (KB) are not compressed. */
        public a_2 a(int kb) {
            ignoreByKb = kb;
            return this;
        }

        /** Starts compressing every file given. */
        public void a() {
            final Handler main = new Handler(Looper.getMainLooper());
            for (final File file : files) {
                main.post(() -> {
                    if (listener != null) {
                        listener.a();
                    }
                });
                Thread worker = new Thread(() -> {
                    try {
                        final File result = compress(file);
                        main.post(() -> {
                            if (listener != null) {
                                listener.a(result);
                            }
                        });
                    } catch (final Throwable e) {
                        main.post(() -> {
                            if (listener != null) {
                                listener.a(e);
                            }
                        });
                    }
                }, "image-compress");
                worker.setDaemon(true);
                worker.start();
            }
        }

        private File compress(File file) throws IOException {
            if (file == null || !file.exists()) {
                throw new IOException("no such file: " + file);
            }
            if ((filter != null && !filter.a(file.getAbsolutePath())) || file.length() <= ignoreByKb * 1024L) {
                return file;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + file);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + file);
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("compress failed: " + file);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
