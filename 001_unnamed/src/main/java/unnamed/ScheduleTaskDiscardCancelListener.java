/*
 * Cancel handler for a ScheduleTaskEditActivity dialog. When the dialog is cancelled, it makes the
 * same closeEditorFrom call that ScheduleTaskDiscardListener makes on a click.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskDiscardCancelListener implements DialogInterface.OnCancelListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskDiscardCancelListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ScheduleTaskEditActivity.closeEditorFrom(activity);
    }
}
