/*
 * Decompresses a byte array, either gzip-framed or a plain zlib stream, and decodes the bytes as
 * text in the named charset. Both public methods share read, which drains the stream in 4 KB
 * chunks and closes it. Any IOException, including a corrupt stream or an unknown charset name,
 * becomes a null result instead of an exception.
 */
package com.example.mylibrary.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public final class GzipUtils {
    private GzipUtils() {
    }

    public static String gunzipString(byte[] data, String charsetName) {
        try {
            return read(new GZIPInputStream(new ByteArrayInputStream(data)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    public static String inflateToString(byte[] data, String charsetName) {
        try {
            return read(new InflaterInputStream(new ByteArrayInputStream(data)), charsetName);
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(InputStream in, String charsetName) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            // Closed in finally so the inflater's native memory is released even when reading
            // fails part way.
            in.close();
        }
        return out.toString(charsetName);
    }
}
