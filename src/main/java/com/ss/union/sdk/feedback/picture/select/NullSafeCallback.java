/*
 * Wraps an i callback so that each of its three a overloads forwards to the wrapped callback and
 * does nothing when that callback is null.
 */
package com.ss.union.sdk.feedback.picture.select;

import e.i.b.b.b.i;

import java.io.File;

final class NullSafeCallback implements i {
  final i callback;

  NullSafeCallback(final i callback) {
    this.callback = callback;
  }

  @Override
  public void a() {
    if (callback != null) {
      callback.a();
    }
  }

  @Override
  public void a(File file) {
    if (callback != null) {
      callback.a(file);
    }
  }

  @Override
  public void a(Throwable exception) {
    if (callback != null) {
      callback.a(exception);
    }
  }
}
