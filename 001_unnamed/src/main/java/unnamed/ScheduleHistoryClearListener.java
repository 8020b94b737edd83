package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity;

/**
 * Dialog listener that clears the in-memory history list, but only when the plugin reports at
 * least one task with status 1 or 2.
 */
public class ScheduleHistoryClearListener implements DialogInterface.OnClickListener {
    final ScheduleHistoryTaskActivity activity;

    public ScheduleHistoryClearListener(ScheduleHistoryTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface f, int which) {
        if (which == DialogInterface.BUTTON1) {
            if (ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity) != null) {
                int actualTotal = ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).countByStatus(1)
                        + ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).countByStatus(2);

                // A zero count skips the clear, the toast and the refresh message, so an empty
                // history shows no feedback.
                if (actualTotal > 0) {
                    ScheduleHistoryTaskActivity.getHistoryTasks(activity).clear();
                    ToastUtils.show(2131166279, Toast.LENGTH_SHORT);
                    // Message 101 is the same refresh signal the load task sends after loading.
                    ScheduleHistoryTaskActivity.getHandler(activity).sendEmptyMessage(101);
                }
            }
        }
    }
}
