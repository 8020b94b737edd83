/*
 * Handler that refreshes the schedule history list. Message 101 loads the activity's current
 * history tasks into the adapter and notifies it so the list redraws; other message codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity;

public class ScheduleHistoryHandler extends Handler {

    public ScheduleHistoryHandler(ScheduleHistoryTaskActivity scheduleHistoryTaskActivity) {
        activity = scheduleHistoryTaskActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // setItems must run before notifyDataSetChanged so that the redraw uses the new
                // list.
                ScheduleHistoryTaskActivity.getAdapter(activity).setItems(
                                                ScheduleHistoryTaskActivity.getHistoryTasks(activity));
                ScheduleHistoryTaskActivity.getAdapter(activity).notifyDataSetChanged();
                break;
        }
    }

    final ScheduleHistoryTaskActivity activity;
}
