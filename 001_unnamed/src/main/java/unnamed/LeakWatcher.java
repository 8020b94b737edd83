/*
 * Tracks activities through phantom references so they can be checked later. watch registers an
 * activity under an id built from its toString and hashCode, and startChecking posts a delayed
 * message 0 to the handler. Both static entry points act only when getInstance returns an
 * instance.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class LeakWatcher {
    private Handler handler;
    private ReferenceQueue refQueue;
    private HashMap refMap;
    private Object lock;

    void trackActivity(Activity activity) {
        String trackId = (new StringBuilder()).append(activity.toString())
                .append(".").append(activity.hashCode()).toString();
        // A phantom reference never hands back its activity from get, so it does not keep the
        // activity alive. The queue receives the reference once the collector finds the activity
        // otherwise unreachable, and refMap keeps the id that belongs to it.
        PhantomReference reference = new PhantomReference(activity, refQueue);
        // refMap is a plain HashMap, so each access must hold lock.
        synchronized (lock) {
            refMap.put(reference, trackId);
        }
    }

    void scheduleCheck() {
        postCheckDelayed();
    }

    private void postCheckDelayed() {
        // 2 * 10 * 1000 ms is a 20-second delay before the check message arrives.
        handler.sendEmptyMessageDelayed(0, 2 * 10 * 1000);
    }

    public static void watch(Activity activity) {
        LeakWatcher instance = getInstance();
        if (instance != null) {
            instance.trackActivity(activity);
        }
    }

    public static void startChecking() {
        LeakWatcher instance = getInstance();
        if (instance != null) {
            instance.scheduleCheck();
        }
    }

    static LeakWatcher getInstance() {
        return null;
    }
}
