/*
 * Checks for a regular file, then reads it through StreamUtil; missing paths and directories give
 * null, and read failures throw IOException.
 */
package com.ss.union.gamecommon.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * File reading.
 */
public class FileUtil {
    /**
     * The UTF-8 text of the file, or null when it does not exist or is not a file.
     */
    public static String readString(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        return StreamUtil.readString(new FileInputStream(file));
    }
}
