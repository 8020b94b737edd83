/*
 * Click handler that ignores the clicked view and hands control to
 * ScheduleTaskEditActivity.handleBack for the activity it was built with.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskEditClickListener implements View.OnClickListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskEditClickListener(final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ScheduleTaskEditActivity.handleBack(activity);
    }
}
