/*
 * Provides one process-wide background thread with a Handler bound to its Looper, created on the
 * first getInstance call; callers post work through getHandler or build their own Handler from
 * getLooper.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class MsgCacheHandler {
    private final String tag = "HandlerProxy";
    private static MsgCacheHandler instance = null;
    private HandlerThread handlerThread = null;
    private Handler handler = null;

    /**
     * getLooper waits until the started thread has prepared its Looper, so the thread is started
     * before the Handler is created on it.
     */
    private MsgCacheHandler() {
        super();
        handlerThread = new HandlerThread("MsgCache HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }


    /**
     * The second null check inside the class lock stops two racing first callers from each
     * creating a thread.
     */
    public static MsgCacheHandler getInstance() {
        if (instance == null) {
            synchronized (MsgCacheHandler.class) {
                if (instance == null) {
                    instance = new MsgCacheHandler();
                }
            }
        }
        return instance;
    }

    public Looper getLooper() {
        return handlerThread.getLooper();
    }


    public Handler getHandler() {
        return handler;
    }
}
