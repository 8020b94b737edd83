package unnamed;

import android.os.HandlerThread;

/**
 * A named thread with its own Looper, for handlers that must not run on the main thread.
 */
public class LooperThread extends HandlerThread {

    public LooperThread(String name) {
        super(name);
    }
}
