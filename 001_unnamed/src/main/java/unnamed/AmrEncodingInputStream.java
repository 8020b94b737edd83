/*
 * Turns a raw audio input stream into an encoded byte stream. Each bulk read pulls exactly one
 * 320-byte frame from the source, passes it to an encoder picked by platform SDK level, and
 * returns the encoded bytes. The single-byte read hands out bytes one at a time from a small
 * staging array that it fills through the bulk read. If encoder init fails in the constructor,
 * every later read throws; close releases the encoder.
 */
package unnamed;

import com.tencent.media.QQPBAmrEncorderV16;
import com.tencent.media.QQPBAmrEncorderV22;
import com.tencent.media.QQPBAmrEncorderV41;

import java.io.IOException;
import java.io.InputStream;

public final class AmrEncodingInputStream extends InputStream {
    private InputStream source;
    private byte buffer[] = new byte[320];
    /**
     * bufferOffset and pending index into singleByte, not buffer, and only read() uses them to
     * hand out staged encoded bytes.
     */
    private int bufferOffset = 0;
    private int pending = 0;
    private byte singleByte[] = new byte[32];

    AmrEncoder encoder;

    private final int channels = 1;
    private boolean opened;

    public AmrEncodingInputStream(InputStream source) {
        this.source = source;
        this.encoder = createEncoder();
        // Reads check this flag, so a failed init turns every bulk read into an
        // IllegalStateException.
        opened = encoder.init();
    }

    private AmrEncoder createEncoder() {
        int v = AppContext.getSdkVersion();
        Logger.error("AmrInputStream", "createAmrEndcoder|v = ", v);
        // SDK 16 and up gets the V41 encoder, 8 through 15 gets V22, and anything lower gets V16.
        // For example, v = 10 fails the first test and passes the second, giving V22.
        return v>=16 ? new QQPBAmrEncorderV41(1) : (v < 16 && v>=8 ? new QQPBAmrEncorderV22(1) : new QQPBAmrEncorderV16(1));
    }

    public int read() throws IOException {
        if (pending == 0) {
            int n;
            do {
                n = read(singleByte, 0, singleByte.length);
            } while (n == 0);
            if (n < 0) {
                return -1;
            }
            pending = n;
            bufferOffset = 0;
        }
        pending--;
        return singleByte[bufferOffset++] & 0xFF;
    }

    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Blocks until a full 320-byte frame is gathered, then returns the encoded length. If the
     * source ends first, it returns -1 and drops the partial frame. The caller's array must have
     * room for the encoded bytes starting at offset.
     */
    public int read(byte[] buffer, int offset, int count) throws IOException {
        if (!opened) {
            throw new IllegalStateException("not open");
        }

        int p = 0;

        // fill one whole PCM frame before encoding
        while (p < this.buffer.length) {
            int n = source.read(this.buffer, p, this.buffer.length - p);
            if (n == -1) {
                return -1;
            }
            p += n;
        }
        byte[] buf = new byte[32];
        int n = encoder.encode(this.buffer, buf);
        if (n < 0) {
            throw new RuntimeException("encoding error");
        }
        System.arraycopy(buf, 0, buffer, offset, n);
        return n;
    }

    public void close() throws IOException {
        try {
            if (source != null) {
                source.close();
            }
        } finally {
            // This runs in finally so the encoder is released even if closing the source throws;
            // finalize treats a null source as proof that close has run.
            source = null;
            encoder.release();
        }
    }

    protected void finalize() throws IOException {
        if (source != null) {
            close();
            throw new IllegalStateException("someone forgot to close AmrInputStream");
        }
    }
}
