/*
 * Receives progress from the running store, turns it into the shared ongoing notification and
 * relays it to the registered listener. onProgress chooses the activity the notification opens,
 * and its title, from PrivateMsgTasks.taskType. It passes totalItems to showProgress as the
 * percentage, so a value of 100 cancels the notification. Both callbacks forward to taskListener
 * only when listenerActivity names the same class as taskActivity; a listener registered from a
 * different screen hears nothing.
 */
package unnamed;

import android.content.Intent;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.CheckLoginActivity;
import com.tencent.qqphonebook.ui.toolbox.ToolManageActivity;
import com.tencent.qqphonebook.ui.toolbox.ToolsListActivity;
import com.tencent.qqphonebook.R;

final class TaskProgressListener implements BatchOperationProgressListener {

    TaskProgressListener() {
    }

    @Override
    public void onProgress(int processed, int totalItems) {
        //设置不同的intent
        Intent intent = new Intent("android.intent.action.MAIN");

        String title = null;
        // For a restore, the notification reopens the screen the restore was started from: the
        // tools list, or otherwise the tool management screen for this plugin.
        if (PrivateMsgTasks.taskType == 0) {
            if (ToolsListActivity.class.getName()
                    .equals(PrivateMsgTasks.taskActivity)) {
                intent.setClass(AppContext.context, ToolsListActivity.class);//从工具箱列表界面进来，呼出工具箱列表界面
            } else {
                intent.setClass(AppContext.context, ToolManageActivity.class);//从工具箱管理进入，呼出工具箱管理界面
                intent.putExtra("SymbolicName", "com.tencent.qqphonebook.plugin.privatemsg");
            }
            title = AppContext.context.getString(R.string.tool_name_message_6);
        } else if (PrivateMsgTasks.taskType == 1) {
            // Import and delete both reopen the login check screen.
            intent.setClass(AppContext.context, CheckLoginActivity.class);//导入任务
            title = (new StringBuilder()).append("导入").append("信息").toString();
        } else if (PrivateMsgTasks.taskType == 2) {
            intent.setClass(AppContext.context, CheckLoginActivity.class);
            title = (new StringBuilder()).append("恢复").append("信息").toString();
        } 


        //显示进度
        int notify = 19172409;
        // For example, totalItems 40 posts "40%". processed is not used for the notification, and
        // for any taskType outside 0 to 2 the title stays null.
        PrivateMsgTasks.showProgress(notify, intent, title, totalItems);
        //类名一致才回调监听器的onProgress方法
        if (PrivateMsgTasks.taskListener != null
                && PrivateMsgTasks.taskActivity != null
                && PrivateMsgTasks.taskActivity
                    .equals(PrivateMsgTasks.listenerActivity)) {
            PrivateMsgTasks.taskListener.onProgress(processed, totalItems);
        }
    }

    @Override
    public void onProgressDetail(int processed, int totalItems, int duplicateItems) {
        if (PrivateMsgTasks.taskListener != null
                && PrivateMsgTasks.taskActivity != null
                && PrivateMsgTasks.taskActivity
                    .equals(PrivateMsgTasks.listenerActivity)) {
            PrivateMsgTasks.taskListener.onProgressDetail(processed,
                    totalItems, duplicateItems);
        }
    }
}
