/*
 * Requests a new layout of a SimpleTextureView when run, so its onMeasure runs again.
 */
package com.ss.union.sdk.splash_effect.view;

class ViewRelayoutRunnable implements Runnable {
  final SimpleTextureView view;

  ViewRelayoutRunnable(SimpleTextureView view) {
    this.view = view;
  }

  @Override public void run() {
    view.requestLayout();
  }
}
