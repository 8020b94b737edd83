/*
 * Runs a task while a progress dialog follows a monitored activity's lifecycle: the dialog hides
 * when the activity stops and shows again when it starts. A single DismissTask unregisters this
 * listener and dismisses the dialog, either posted to the handler after the task ends or run at
 * once when the activity is destroyed.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.Handler;

import com.tencent.qqphonebook.views.otherview.MonitoredActivity;

public class ActivityProgressTask extends ActivityLifecycleAdapter implements
        Runnable {
    final MonitoredActivity activity;
    final ProgressDialog dialog;
    private final Runnable task;
    private final Runnable dismissTask = new DismissTask(this);
    private final Handler handler;
    
    public ActivityProgressTask(final MonitoredActivity activity,
            final Runnable task, final ProgressDialog dialog,
            final Handler handler) {
        this.activity = activity;
        this.dialog = dialog;
        this.task = task;

        this.activity.addListener(this);
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            // In finally, so the dismiss reaches the handler even when the task throws.
            handler.post(dismissTask);
        }
    }

    @Override
	public void onActivityDestroyed(MonitoredActivity activity) {
        // Dismiss the dialog right away and drop the pending dismiss
        dismissTask.run();
        handler.removeCallbacks(dismissTask);
    }

    @Override
	public void onActivityStopped(MonitoredActivity activity) {
        dialog.hide();
    }

    @Override
	public void onActivityStarted(MonitoredActivity activity) {
        dialog.show();
    }
}
