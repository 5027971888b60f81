/*
 * Accepts a path only if it is non-empty and does not end in ".gif".
 */
package com.ss.union.sdk.feedback.picture.select;

import android.text.TextUtils;

import e.i.b.b.b.b_2;

final class NonGifFilter implements b_2 {
  @Override
  public boolean a(String filePath) {
    return !TextUtils.isEmpty(filePath) && !filePath.endsWith(".gif");
  }
}
