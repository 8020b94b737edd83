/*
 * Restores all private messages on a background thread through PrivateMsgTasks.restoreStore,
 * reporting progress to the shared taskNotifier. restoreAll starts the restore service and runs
 * importAll. It records a failure in importFailed instead of returning a result. onPostExecute
 * passes the null result on to showResult, which clears the notification and frees the task slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.privatemsg.PrivateRestoreService;
import com.tencent.qqphonebook.R;

public class RestoreAllMsgTask extends ActivityBackgroundTask {

    /**
     * Volatile so that the write made in restoreAll is seen when showResult reads it after the
     * task finishes.
     */
    private volatile boolean importFailed;
    
    public RestoreAllMsgTask() {
        super();
    }
    
    protected Integer restoreAll(String... as)
    {
        // 开启恢复服务
        Intent intent = new Intent(AppContext.context, com.tencent.qqphonebook.component.plugin.privatemsg.PrivateRestoreService.class);
        AppContext.context.startService(intent);
        try {
            // restoreStore is created by startRestore before execute runs this task.
            PrivateMsgTasks.restoreStore.importAll(PrivateMsgTasks.taskNotifier);
        } catch (Exception exception) {
            Logger.d("RestoreAllPrivateMsgTask", exception);
            importFailed = true;
        }
        // No count is produced, so the result handed to showResult is always null and is not read
        // there.
        return null;
    }
    
    /**
     * Runs regardless of task type, then backs up if the import succeeded and data changed before stopping the service.
     */
    protected void showResult(Activity activity, Integer result)
    {
        // Progress 100 removes the ongoing notification, failed or not.
        PrivateMsgTasks.showProgress(19172409, null, AppContext.context.getString(R.string.tool_name_message_6), 100);
        PrivateMsgTasks.idle = true;
        PrivateMsgTasks.progress = 0;
        if (!importFailed) {
            PrivateMsgBackUpHelper backup = new PrivateMsgBackUpHelper();
            backup.backupIfModified();
        }
        Intent intent = new Intent(AppContext.context, PrivateRestoreService.class);
        AppContext.context.stopService(intent);
    }

    
    @Override
    protected Object doInBackground(Object[] objects) {
        return restoreAll((String[]) objects);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        Integer integer = (Integer)result;
        showResult(activity, integer);
    }

}
