/*
 * Static helpers for the picker. They provide the two external-files directories it writes to,
 * preview requests that share one placeholder id looked up on first use, background deletion of
 * both directories, and compression of a file into the compress directory. The two directory
 * getters can return null when external storage is unavailable.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.ss.union.gamecommon.util.ResourceHelper;

import e.i.b.b.b.h;
import e.i.b.b.b.i;
import e.i.b.c.c_2;
import e.i.b.c.j;

import java.io.File;

public class PictureUtil {
  public static File getCompressDir(Context context) {
    return context.getExternalFilesDir("lgCompress");
  }

  public static File getImageDir(Context context) {
    return context.getExternalFilesDir("lgImage");
  }

  /**
   * Cached after the first lookup by name. A race between threads only repeats the same lookup.
   */
  private static volatile Integer placeholderResId;

  /**
   * Returns the built request, to which PictureSelector then adds a listener and the view.
   */
  public static j<Drawable> buildPathRequest(ImageView imageView, String path) {
    if (placeholderResId == null) {
      placeholderResId = ResourceHelper.getInstance().getDrawableId("lg_feedback_placeholder");
    }
    return c_2.a(imageView)
            .a(path)
            .a(placeholderResId.intValue())
            .b(placeholderResId.intValue())
            .r();
  }

  public static j<Drawable> buildUriRequest(ImageView imageView, Uri uri) {
    if (placeholderResId == null) {
      placeholderResId = ResourceHelper.getInstance().getDrawableId("lg_feedback_placeholder");
    }
    return c_2.a(imageView)
            .a(uri)
            .a(placeholderResId.intValue())
            .b(placeholderResId.intValue())
            .r();
  }

  /**
   * Unlike the two builders, this starts from the view's context and applies the request to the
   * view immediately, with no listener.
   */
  public static void displayImage(ImageView view, String path) {
    if (placeholderResId == null) {
      placeholderResId = ResourceHelper.getInstance().getDrawableId("lg_feedback_placeholder");
    }
    c_2.b(view.getContext())
            .a(path)
            .a(placeholderResId.intValue())
            .b(placeholderResId.intValue())
            .r()
            .a(view);
  }

  /**
   * 在后台线程删除图片缓存目录和压缩目录
   */
  public static void deleteCachedImages() {
    new Thread(new CacheCleanupTask()).start();
  }


  /**
   * Every picker compression uses a fixed maxSize of 1024.
   */
  public static void compressImage(Activity activity, File input, i callback) {
    compressImageWithSize(activity, input, 1024, callback);
  }

  public static void compressImageWithSize(Activity activity, File input, int maxSize, i callback) {
    File outputDir = getCompressDir(activity);
    // Without external storage there is nowhere to write, and the callback gets the error.
    if (outputDir == null) {
      new NullSafeCallback(callback).a(new IllegalStateException("external storage unavailable"));
      return;
    }
    if (!outputDir.exists()) {
      outputDir.mkdirs();
    }
    // The callback is wrapped so that a null callback is tolerated here just as in the
    // storage-error path above.
    h.a_2 builder = h.a(activity);
    builder.a(input);
    builder.a(new NonGifFilter());
    builder.a(outputDir.getAbsolutePath());
    builder.a(new NullSafeCallback(callback));
    builder.a(maxSize);
    builder.a();
  }

  /**
   * Deletes children before their directory, because File.delete fails on a non-empty directory. A
   * null listFiles result skips straight to deleting the file itself, and any delete failures are
   * ignored.
   */
  static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        for (int i = 0; i < files.length; i++) {
          File child = files[i];
          deleteRecursively(child);
        }
      }
    }
    file.delete();
  }
}
