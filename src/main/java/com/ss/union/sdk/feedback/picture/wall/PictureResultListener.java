/*
 * Callback receiving the paths still kept and the paths removed when a picture wall is destroyed.
 */
package com.ss.union.sdk.feedback.picture.wall;

import java.util.List;

public interface PictureResultListener {
    void onResult(List<String> remainingPaths, List<String> deletedPaths);
}
