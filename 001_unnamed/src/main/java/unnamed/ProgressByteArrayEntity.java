/*
 * HTTP body over a byte array that writes in chunks and broadcasts upload progress for a token.
 * Progress goes out as -1 before writing, a percentage after each chunk, 100 at the end, and -2 on
 * any failure before the error is rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.entity.ByteArrayEntity;

public class ProgressByteArrayEntity extends ByteArrayEntity {

    private final long token;
    private final Context context;
    private final byte[] content;

    public ProgressByteArrayEntity(Context context, long token, byte[] b) {
        super(b);
        this.context = context;
        this.content = b;
        this.token = token;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        if (outstream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        try {
            sendProgress(-1);
            int length = content.length;
            int sent = 0;
            // Writes at most 4096 bytes per pass and flushes each chunk so progress tracks the
            // bytes actually handed to the stream. Empty content skips the loop, so no division by
            // zero happens.
            while (sent < length) {
                int bytes = length - sent;
                if (bytes > 4096) {
                    bytes = 4096;
                }
                outstream.write(content, sent, bytes);
                outstream.flush();
                sent = sent + bytes;
                // Example: 10000 bytes report 40, 81, then 100, and the final call sends 100
                // again.
                int percent = sent * 100 / length;
                sendProgress(percent);
            }
            sendProgress(100);
        } catch (Throwable e) {
            sendProgress(-2);
            throw e;
        }
    }

    private void sendProgress(int progress) {
        // A token of 0 or below turns all broadcasts off while the bytes are still written.
        if (token > 0) {
            Intent intent = new Intent("com.android.mms.PROGRESS_STATUS");
            intent.putExtra("progress", progress);
            intent.putExtra("token", token);
            context.sendBroadcast(intent);
        }
    }
}
