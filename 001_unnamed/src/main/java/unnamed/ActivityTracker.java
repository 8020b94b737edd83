package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The screens of the registration and call flows that are open, held weakly so a finished screen
 * can be collected.
 */
public final class ActivityTracker {

    static final ArrayList activities = new ArrayList();

    public static synchronized void register(Activity activity) {
        for (Iterator it = activities.iterator(); it.hasNext();) {
            Activity tracked = (Activity) ((WeakReference) it.next()).get();
            if (tracked == null || tracked.isFinishing()) {
                it.remove();
            } else if (tracked == activity) {
                return;
            }
        }
        activities.add(new WeakReference(activity));
    }
}
