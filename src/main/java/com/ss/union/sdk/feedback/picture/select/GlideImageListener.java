/*
 * Listener attached to the gallery preview in handleGalleryResult. A failure is forwarded through
 * dispatchException. On success it posts the image-ready notice, sets imageLoaded and calls
 * commitPicture, which compresses only once ImageCopyTask has also set imageCopied.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import e.i.b.c.c.a_2;
import e.i.b.c.c.b.B;
import e.i.b.c.f.a.h;
import e.i.b.c.f.e_2;

class GlideImageListener implements e_2<Drawable> {
  final PictureSelector selector;
  final Activity activity;

  GlideImageListener(final PictureSelector selector, final Activity activity) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public boolean a(B e, Object model, h<Drawable> target, boolean isFirstResource) {
    selector.dispatchException(e);
    return false;
  }

  @Override
  public boolean a(Drawable resource, Object model, h<Drawable> target, a_2 dataSource, boolean isFirstResource) {
    selector.onImageReady();
    selector.imageLoaded = true;
    selector.commitPicture(activity);
    return false;
  }
}
