/*
 * Listener attached to the camera-shot preview in handleCameraResult. The failure overload
 * forwards the B error through dispatchException. The success overload posts the image-ready
 * notice and compresses the captured file directly, because the camera flow does not use the
 * commitPicture flags. Both overloads return false.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import e.i.b.c.c.a_2;
import e.i.b.c.c.b.B;
import e.i.b.c.f.a.h;
import e.i.b.c.f.e_2;

import java.io.File;

class FileImageListener implements e_2<Drawable> {
  final PictureSelector selector;
  final Activity activity;
  final File file;

  FileImageListener(final PictureSelector selector, final Activity activity, final File file) {
    this.selector = selector;
    this.activity = activity;
    this.file = file;
  }

  @Override
  public boolean a(B e, Object model, h<Drawable> target, boolean isFirstResource) {
    selector.dispatchException(e);
    return false;
  }

  @Override
  public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource, boolean isFirstResource) {
    selector.onImageReady();
    selector.compressPicture(activity, file);
    return false;
  }
}
