package unnamed;

import com.tencent.qqphonebook.views.otherview.MonitoredActivity;

/**
 * A listener that is called back on life cycle events of a MonitoredActivity.
 */
public interface ActivityLifecycleListener {
    /**
     * Each callback gets the activity that raised it, so one listener can watch several
     * activities.
     */
    public void onActivityCreated(MonitoredActivity activity);

    public void onActivityDestroyed(MonitoredActivity activity);

    public void onActivityStarted(MonitoredActivity activity);

    public void onActivityStopped(MonitoredActivity activity);
}
