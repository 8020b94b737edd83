/*
 * Imports a caller-supplied list of messages into private storage on a background thread and
 * reports how many were imported. importMessages starts the restore service and feeds msgList to
 * PrivateMsgTasks.importStore, using the shared taskNotifier for progress. A failure is logged and
 * leaves the count at 0. showResult runs only while taskType is still 1: it clears the
 * notification, frees the task slot, stops the service, ends the contact cache reload and toasts
 * the count. It also shows an explanatory dialog once, remembered by a config flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.privatemsg.PrivateRestoreService;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

public class ImportMsgTask extends ActivityBackgroundTask {

    /**
     * The empty list is overwritten by the constructor, so the task imports whatever list the
     * caller passed.
     */
    private List msgList = new ArrayList();

    public ImportMsgTask(List msgList) {
        super();
        this.msgList = msgList;
    }

    protected Integer importMessages(String... params)
    {
        Intent intent = new Intent(AppContext.context, com.tencent.qqphonebook.component.plugin.privatemsg.PrivateRestoreService.class);
        AppContext.context.startService(intent);//开启同步服务
        int i = 0;
        try {
            i = PrivateMsgTasks.importStore.importMessages(msgList, PrivateMsgTasks.taskNotifier);
        } 
        catch (Exception exception) {
            Logger.d("ImportMsgTask",exception);
        }
        return i;
    }

    
    protected void showResult(Activity activity, Integer result)
    {
        if (PrivateMsgTasks.taskType == 1) {
            PrivateMsgTasks.showProgress(19172409, null, AppContext.context.getString(R.string.tool_name_message_6), 100);
            PrivateMsgTasks.idle = true;
            PrivateMsgTasks.progress = 0;
            Intent intent = new Intent(AppContext.context, PrivateRestoreService.class);
            AppContext.context.stopService(intent);//停止恢复服务
            // Clears PrivateContactCache.reloading and posts the cache reload event, so the
            // listener rebuilds the cache and may switch the remote service mode.
            PrivateContactCache.finishReload();//结束导入并通知缓存重建
            if (activity != null) {
                int ret = result.intValue();
                String toastTxt = null;
                // A count of 0 also covers an import that threw, since the exception leaves i at
                // 0.
                if(ret == 0) {//如果导入数据为0，导入失败
                    toastTxt = activity.getString(R.string.import_msg_all_failed);
                } else {
                    toastTxt = activity.getString(R.string.import_msg_all_successed, result);
                }
                ToastUtil.show(activity, toastTxt);
                //显示对话框
                ConfigStore configstore = ConfigManager.getInstance().getConfigStore();
                if (!configstore.getBoolean("IMPORT_SMS_DIALOG_SHOWN", false)) {
                    DialogUtil.showMessageDialog(activity, R.string.import_sms_dialog_title, 
                            R.string.import_sms_dialog_message, R.string.ok, null);
                    // Set after the dialog is shown, so later imports skip it.
                    configstore.putBoolean("IMPORT_SMS_DIALOG_SHOWN", true);
                }
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The params are not used; the list comes from the constructor.
        return importMessages((String[]) objects);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        Integer integer = (Integer)result;
        showResult(activity, integer);
    }

}
