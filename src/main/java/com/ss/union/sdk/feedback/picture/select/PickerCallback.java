/*
 * Receives the outcome of compressPicture and turns each overload into a posted selector event: a
 * cancel notice, the finished file, or an error.
 */
package com.ss.union.sdk.feedback.picture.select;

import e.i.b.b.b.i;

import java.io.File;

class PickerCallback implements i {
  final PictureSelector selector;

  PickerCallback(final PictureSelector selector) {
    this.selector = selector;
  }

  @Override
  public void a() {
    selector.notifyCancelled();
  }

  @Override
  public void a(File result) {
    selector.postFile(result);
  }

  @Override
  public void a(Throwable exception) {
    selector.dispatchError(exception);
  }
}
