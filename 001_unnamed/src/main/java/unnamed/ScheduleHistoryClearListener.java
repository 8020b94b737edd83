/*
 * Clears the history for ScheduleHistoryTaskActivity through the activity's schedule task plugin.
 * It then shows a toast and sends message 101 to the activity's handler, the same message
 * ScheduleHistoryLoadTask sends after loading.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity;

/**
 * Dialog listener that deletes the stored tasks with status 1 or 2 and clears the in-memory history
 * list, but only when the plugin reports at least one such task.
 */
public class ScheduleHistoryClearListener implements DialogInterface.OnClickListener {
    final ScheduleHistoryTaskActivity activity;

    public ScheduleHistoryClearListener(ScheduleHistoryTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface f, int which) {
        if (which == DialogInterface.BUTTON1) {
            // A non-positive button or a missing plugin leaves both the stored tasks and the list
            // alone.
            if (ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity) != null) {
                int actualTotal = ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).countByStatus(1)
                        + ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).countByStatus(2);

                // The summed counts for status 1 and 2 gate the work. With both at zero, no task
                // is deleted, no toast appears and no message is sent.
                if (actualTotal > 0) {
                    for (ScheduleTask task : (ArrayList<ScheduleTask>) ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).getAllTasks()) {
                        if (task.status == 1 || task.status == 2) {
                            ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).deleteTask(task.taskId);
                        }
                    }
                    // Only the in-memory list is emptied here; the loop above has already deleted
                    // the stored tasks with status 1 or 2.
                    ScheduleHistoryTaskActivity.getHistoryTasks(activity).clear();
                    ToastUtils.show(2131166279, Toast.LENGTH_SHORT);
                    ScheduleHistoryTaskActivity.getHandler(activity).sendEmptyMessage(101);
                }
            }
        }
    }
}
