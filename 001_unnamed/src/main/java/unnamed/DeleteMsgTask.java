/*
 * Runs a background delete of private messages for one address and reports the outcome with a
 * toast. When withSmsRecords is set, it first removes the cached private contact entries for that
 * address through KeywordManager. It then has PrivateMsgTasks.deleteStore process the address,
 * reporting progress to the shared taskNotifier. onPostExecute hands the resulting count to
 * showResult. showResult acts only while PrivateMsgTasks.taskType is still 2: it frees the task
 * slot, stops the restore service and picks a message by the hosting activity's class.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.privatemsg.PrivateRestoreService;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateConversationListActivity;

import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public class DeleteMsgTask extends ActivityBackgroundTask {

    private String address = null;
    private boolean withSmsRecords = false; //默认false
    /**
     * Set in the background loop and read in showResult. It keeps only the result of the last
     * deleteKeyword call, so it stays false when no entry matches.
     */
    boolean smsDeleted = false;

    @Override
    protected Object doInBackground(Object[] objects) {
        // The varargs are not used by deleteMessages; the address comes from the constructor.
        return deleteMessages((String[]) objects);
    }

    @Override
    protected void onPostExecute(Activity activity, Object obj) {
        Integer integer = (Integer) obj;
        showResult(activity, integer);
    }

    public DeleteMsgTask(String address, boolean withSmsRecord) {
        super();
        this.address = address;
        this.withSmsRecords = withSmsRecord;
        smsDeleted = false;
    }
    
    protected Integer deleteMessages(String... params) {
        Intent intent = new Intent(AppContext.context, PrivateRestoreService.class);
        AppContext.context.startService(intent); ///激活服务
        int ret = 0;
        try {
            if(withSmsRecords) {
                KeywordManager loger = new KeywordManager();
                //获取联系人缓存中的记录
                KeywordNumberMap map = PrivateContactCache.getInstance().getCache();
                //获取该地址对应的私密联系人
                List<KeywordEntry> list = (List<KeywordEntry>) map.findAll(address);
                // A null list from findAll skips the loop, which leaves smsDeleted false.
                if (list != null) {
                    Iterator<KeywordEntry> iter = list.iterator();
                    while(iter.hasNext()){
                        KeywordEntry entry = iter.next();
                        smsDeleted = loger.deleteKeyword(entry.getId());
                    }
                }
            }
            // Runs whether or not contact entries were removed. Any exception from either step
            // sets the result to 0, which showResult reports as a failed delete.
            ret = PrivateMsgTasks.deleteStore.importByAddress(address, PrivateMsgTasks.taskNotifier);
        } catch (Exception excep) {
            Logger.d("DelMsgTask",excep);
            ret = 0;
        }
        return ret;
    }
    
    
    protected void showResult(Activity activity, Integer result) {
        String resultText = null;
        // If a restore has since taken the slot, taskType is no longer 2, and the result is
        // dropped without touching the idle flag or the service.
        if(PrivateMsgTasks.taskType == 2) {
            // Progress 100 makes showProgress cancel the ongoing notification rather than post
            // one.
            PrivateMsgTasks.showProgress(19172409, null, AppContext.context
                    .getString(R.string.tool_name_message_6), 100);
            PrivateMsgTasks.idle = true;
            PrivateMsgTasks.progress = 0;
            Intent intent = new Intent(AppContext.context, PrivateRestoreService.class);
            AppContext.context.stopService(intent);//停止服务
            if(activity != null){
                if (activity instanceof PrivateContactActivity) {
                     int ret = result.intValue();
                     if(ret == 0) {
                         resultText = activity.getString(R.string.delete_msg_failed);
                     } else {
                         resultText = activity.getString(R.string.delete_msg_all_successed, result);
                     }
                 } else if (activity instanceof PrivateConversationListActivity) {
                    if (smsDeleted) {
                        resultText = activity.getString(R.string.save_and_sms_delete_toast);
                    } else {
                        resultText = activity.getString(R.string.save_not_sms_delete_toast);
                    }
                 }
                // resultText stays null for any other activity class and is still passed to
                // ToastUtil.
                ToastUtil.show(activity, resultText);
                if (activity instanceof PrivateContactActivity) {
                    PrivateContactActivity contact_activity = (PrivateContactActivity)activity;
                    // Only the contact screen is asked to flush its pending phone after the
                    // delete.
                    contact_activity.flushPendingPhone();
                }
            }
        }
    }
}
