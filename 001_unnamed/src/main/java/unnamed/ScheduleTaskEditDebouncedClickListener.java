/*
 * Save handler that drops taps less than 1000 ms after the last accepted one. The value behind
 * getLastSavedId/setLastSavedId is a time in milliseconds. For example, with the last save at
 * 10,000, a tap at 10,600 is ignored and one at 11,000 saves.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskEditDebouncedClickListener implements View.OnClickListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskEditDebouncedClickListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long current = System.currentTimeMillis();
        long gap = current - ScheduleTaskEditActivity.getLastSavedId(activity);
        if (gap >= 1000L) {
            ScheduleTaskEditActivity.setLastSavedId(activity, current);
            ScheduleTaskEditActivity.saveTaskFrom(activity);
        }
    }
}
