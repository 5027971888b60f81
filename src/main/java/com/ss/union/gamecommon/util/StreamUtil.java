/*
 * Moves bytes from an input stream into a file, another stream or a UTF-8 string through one
 * shared copy loop. copyToFile and readString both delegate to copy and differ only in what they
 * close: copyToFile closes the file stream it opens, even when copying fails, while readString
 * closes the input it was given.
 */
package com.ss.union.gamecommon.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copying and reading.
 */
public class StreamUtil {
    /**
     * Copies the whole stream into the file (appending when append is true), creating missing
     * parent folders. The input stream stays open; the caller closes it.
     */
    public static void copyToFile(InputStream in, File file, boolean append) throws IOException {
        // getParentFile is null for a bare file name, so no folder is created then; a folder that
        // still cannot be made shows up as the IOException from opening the file below.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = new FileOutputStream(file, append);
        try {
            copy(in, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Writes the rest of the input to the output; neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KiB chunks.
        byte[] buffer = new byte[8192];
        int read;
        // A read may fill only part of the buffer, so only the first read bytes are written each
        // time; -1 marks the end of the stream and stops the loop.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * The stream's whole content as UTF-8 text; the stream is closed.
     */
    public static String readString(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
