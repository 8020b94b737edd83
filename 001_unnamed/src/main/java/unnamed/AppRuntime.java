/*
 * Holds process-wide singletons: the Application set by init, a WorkerThreadPool built with 3, 6,
 * 0, a lazily started "logic" HandlerThread looper, and the push service manager. init must run
 * first, since connectRemoteManager reads the application context and getCoreConfig returns null
 * before it.
 */
package unnamed;

import android.app.Application;
import android.os.HandlerThread;
import android.os.Looper;

public class AppRuntime {
    private static Application app;

    private static PushServiceManager remoteManager;
    private static Looper logicLooper;
    private static WorkerThreadPool coreConfig;

    public static WorkerThreadPool getCoreConfig() {
        return coreConfig;
    }

    /**
     * Double-checked under the class lock so only one handler thread starts; getLooper blocks
     * until that thread has its looper.
     */
    public static Looper getLogicLooper() {
        if (logicLooper == null) {
            synchronized (AppRuntime.class) {
                if (logicLooper == null) {
                    HandlerThread handlerThread = new HandlerThread("logic");
                    handlerThread.start();
                    logicLooper = handlerThread.getLooper();
                }
            }
        }
        return logicLooper;
    }

    public static Application getApplication() {
        return app;
    }

    public static boolean isRemoteReady() {
        // false until a manager has been created.
        return (remoteManager == null) ? false : remoteManager.isBound();
    }

    public static PushServiceManager getRemoteManager() {
        return connectRemoteManager(null);
    }

    /**
     * Rebuilds the manager when none exists or it belongs to another context, then binds if not
     * yet bound, so repeated calls also serve as bind retries.
     */
    public static PushServiceManager connectRemoteManager(String process) {
        // one binding a running application
        if (remoteManager == null || !remoteManager.isFor(app.getApplicationContext()))
            remoteManager = new PushServiceManager(app
                    .getApplicationContext());

        if (!remoteManager.isBound())
            remoteManager.bind(process);

        return remoteManager;
    }

    public static void init(Application app) {
        AppRuntime.app = app;
        coreConfig = new WorkerThreadPool(3, 6, 0);
    }

}
