/*
 * Run on a new thread by deleteCachedImages. Deletes the image and compress directories
 * recursively and swallows any exception, including one from a null directory.
 */
package com.ss.union.sdk.feedback.picture.select;

import core.game.base.util.app.AppContext;

final class CacheCleanupTask implements Runnable {
  @Override
  public void run() {
    try {
      // 删除图片缓存目录和压缩目录
      PictureUtil.deleteRecursively(PictureUtil.getImageDir(AppContext.getContext()));
      PictureUtil.deleteRecursively(PictureUtil.getCompressDir(AppContext.getContext()));
    } catch (Exception ignored) {
    }
  }
}
