/*
 * Click handler that calls closeEditorFrom on the edit activity for every button, since which is
 * never checked. ScheduleTaskDiscardListener and ScheduleTaskDiscardCancelListener share that
 * call.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskDiscardListener implements DialogInterface.OnClickListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskDiscardListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScheduleTaskEditActivity.closeEditorFrom(activity);
    }
}
