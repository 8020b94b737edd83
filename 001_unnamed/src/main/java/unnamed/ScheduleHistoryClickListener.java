/*
 * Click handler for clearing the schedule history. If the history list is empty it only shows a
 * tip toast; otherwise it asks the activity to open its clear-history dialog.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity;
import com.tencent.qqphonebook.R;

public class ScheduleHistoryClickListener implements android.view.View.OnClickListener {

    public ScheduleHistoryClickListener(ScheduleHistoryTaskActivity scheduleHistoryTaskActivity) {
        activity = scheduleHistoryTaskActivity;
    }


    @Override
    public void onClick(View v) {
        // Checking the size first means the clear dialog never opens when there is nothing to
        // clear.
        if (ScheduleHistoryTaskActivity.getHistoryTasks(activity).size() == 0) {
            ToastUtils.showToastResWithDuration(R.string.history_clear_tip_msg,
                Toast.LENGTH_SHORT);
        } else {
            ScheduleHistoryTaskActivity.clearHistoryDialog(activity);
        }
    }

    final ScheduleHistoryTaskActivity activity;
}
