package com.brarevio.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the compressed graffiti packets: a zip archive's first entry, or else a zlib stream.
 */
public class ZipTool {

    /** The unpacked bytes; null for null or data that does not unpack. */
    public static byte[] unZipArray(byte[] data) {
        if (data == null) {
            return null;
        }
        InputStream in = null;
        try {
            if (data.length > 1 && data[0] == 'P' && data[1] == 'K') {
                ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(data));
                if (zin.getNextEntry() == null) {
                    return null;
                }
                in = zin;
            } else {
                in = new InflaterInputStream(new ByteArrayInputStream(data));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // nothing left to release
                }
            }
        }
    }
}
