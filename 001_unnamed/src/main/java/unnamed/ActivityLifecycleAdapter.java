/*
 * Implements each of the four lifecycle callbacks as an empty method, so subclasses such as
 * ActivityProgressTask override only the events they need.
 */
package unnamed;

import com.tencent.qqphonebook.views.otherview.MonitoredActivity;

public class ActivityLifecycleAdapter implements ActivityLifecycleListener {
	@Override
	public void onActivityCreated(MonitoredActivity activity) {
	}

	@Override
	public void onActivityDestroyed(MonitoredActivity activity) {
	}

	@Override
	public void onActivityStarted(MonitoredActivity activity) {
	}

	@Override
	public void onActivityStopped(MonitoredActivity activity) {
	}
}
