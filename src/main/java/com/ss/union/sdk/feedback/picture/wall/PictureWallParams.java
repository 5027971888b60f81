/*
 * Plain data holder: public fields with no validation, which default to null, 0 and false until
 * they are set.
 */
package com.ss.union.sdk.feedback.picture.wall;

import java.util.ArrayList;

/**
 * What the picture wall shows: the paths, the page it opens on and whether pages can be deleted.
 */
public class PictureWallParams {
    public ArrayList<String> paths;
    public int initPosition;
    public boolean showDelete;
}
