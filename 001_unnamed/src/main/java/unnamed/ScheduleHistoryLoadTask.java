/*
 * Builds the history list of ScheduleHistoryTaskActivity. doInBackground runs on the AsyncTask
 * worker thread and keeps only the plugin's tasks with status 1 or 2. onPostExecute then runs on
 * the main thread and sends message 101 to the activity's handler.
 */
package unnamed;

import android.os.AsyncTask;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleHistoryTaskActivity;

import java.util.ArrayList;
import java.util.List;

// 加载历史任务
public class ScheduleHistoryLoadTask extends AsyncTask {
    final ScheduleHistoryTaskActivity activity;

    public ScheduleHistoryLoadTask(ScheduleHistoryTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadHistory(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoaded((Boolean) result);
    }

    protected Boolean loadHistory(Object... arg0) {
        // Without a plugin, the activity's history list keeps its old value, yet true is still
        // returned and message 101 is still sent.
        if (ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity) != null) {
            ArrayList tasks = ScheduleHistoryTaskActivity.getScheduleTaskPlugin(activity).getAllTasks();

            List historyTasks = new ArrayList();
            // A null task list from the plugin leads to an empty history list being set, never
            // null.
            if (tasks != null) {
                for (ScheduleTask item : (ArrayList<ScheduleTask>) tasks) {
                    // only tasks with status 1 or 2 belong to the history
                    if (item.status == 1
                            || item.status == 2) {
                        historyTasks.add(item);
                    }
                }
            }
            ScheduleHistoryTaskActivity.setHistoryTasks(activity, historyTasks);
        }
        return true;
    }

    protected void onLoaded(Boolean result) {
        ScheduleHistoryTaskActivity.getHandler(activity).sendEmptyMessage(
                101);
    }
}
