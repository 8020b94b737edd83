/*
 * Small byte-stream helpers: two loops that read an exact number of bytes, and two builders that
 * put a four-byte header ahead of a payload.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil
{
    public static final boolean readFully(InputStream stream, byte[] buffer, int offset, int length)
            throws IOException
    {
        boolean bool = false;
        int read;
        // Loops because a single read may return fewer bytes than asked for. A zero length returns
        // true at once, and reaching end of stream before length bytes returns false.
        for (int done = 0; done < length; done += read)
        {
            read = stream.read(buffer, offset + done, length - done);
            if (read < 0)
                return bool;
        }
        bool = true;
        return bool;
    }

  public static byte[] wrapWithHeader(byte[] bytes, boolean steel) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Header is four bytes: FF FF FF FF, or FF FF FF FC when steel is set.
    for (int i = 0; i < 4; i++) {
      if (i == 3 && steel) {
        out.write(0xFC);
      } else {
        out.write(0xFF);
      }
    }
    // A null payload makes write throw; that is caught here and gives a null result.
    try {
      out.write(bytes);
    } catch (Throwable e) {
      Logger.error("StreamUtil", e);
      return null;
    }
    return out.toByteArray();
  }

  public static byte[] prependLength(byte[] data) {
    ByteArrayOutputStream res = new ByteArrayOutputStream();
    // Length counts these four header bytes too, e.g. 10 data bytes give 14, written big-endian as
    // 00 00 00 0E.
    int len = (4 + data.length);
    // write(int) keeps only the low eight bits, so each shift selects one byte.
    res.write(len >>> 24);
    res.write(len >>> 16);
    res.write(len >>> 8);
    res.write(len);
    // As in wrapWithHeader, a failure while writing data is logged and returns null instead of a
    // partial buffer.
    try {
      res.write(data);
    } catch (Throwable e) {
      Logger.error("StreamUtil", e);
      return null;
    }
    return res.toByteArray();
  }

  /**
   * Returns null if the stream ends before len bytes arrive; a nonzero offset shifts writes into
   * res, so offset plus len must not exceed len.
   */
  public static byte[] readFully(InputStream in, int offset, int len,
      TransferProgressListener listener)
      throws IOException {
    byte[] res = new byte[len];
    int count = 0;
    int left = len;
    while (count < len && left > 0) {
      int num = in.read(res, offset, left);
      // num is -1 at end of stream
      if (num >= 0) {
        count += num;
        offset += num;
        left -= num;

        // Progress is reported after every read with the running count. For example, reads of 4
        // and then 6 with len 10 report 4 of 10 and then 10 of 10.
        if (listener != null) {
        listener.onProgress(true, count, len);
        }
      } else {
        // Reports the partial count once more before giving up at end of stream.
        if (listener != null) {
        listener.onProgress(true, count, len);
        }
        break;
      }
    }

    if (count != len) {
      return null;
    }
    return res;
  }
}
