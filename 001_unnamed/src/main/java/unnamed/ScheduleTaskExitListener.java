/*
 * Exit confirmation handler that finishes ScheduleTaskEditActivity only for the positive button.
 * Any other button leaves the activity open with its edits as they are.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskExitListener implements DialogInterface.OnClickListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskExitListener(final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {
            this.activity.finish();
        }
    }
}
