/*
 * When run, calls ScheduleNotifyActivity.callReleasePlayer on the activity given at construction,
 * which it holds by a strong reference.
 */
package unnamed;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleNotifyActivity;

public class ScheduleNotifyRefreshRunnable implements Runnable {
    final ScheduleNotifyActivity activity;

    public ScheduleNotifyRefreshRunnable(
            final ScheduleNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ScheduleNotifyActivity.callReleasePlayer(activity);
    }
}
