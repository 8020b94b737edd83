/*
 * Wraps an AudioRecord as an InputStream so recorded bytes can be pulled with the three-argument
 * read. Each successful read also recomputes a volume level, which another thread can poll through
 * getVolume.
 */
package unnamed;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.InputStream;

public class AudioRecordInputStream extends InputStream {
	
    private AudioRecord recorder;
    
    /**
     * Written by the reading thread and read by callers of getVolume; volatile makes the latest
     * value visible across threads.
     */
    private volatile int volume = 0;
    
    public AudioRecordInputStream(AudioRecord recorder) {
        this.recorder = recorder;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public int read() {
        return 0;
    }

    @Override
    public int read(byte[] buffer, int start, int length) {
        int res = recorder.read(buffer, start, length);
        Logger.debug("TT", "read res:" + res);
        // AudioRecord returns zero or a negative error code here; both are reported as -1, the
        // end-of-stream value, and the previous volume is kept.
        if (res <= 0) {
            res = -1;
        } else {
            volume = AudioPlayer.computeVolume(buffer, start, length);
        }
        
        return res;
    }

    public int getVolume() {
        Logger.debug("TT", "getVolumn():" + volume);
        return volume;
    }
}
