/*
 * Coordinates the restore, import and delete background tasks through shared static state that
 * tracks a single current task. The idle flag gates startImport and startDelete, while
 * startRestore first cancels a running import or delete. Each start records the launching
 * activity's class name, sets taskType, resets progress and lazily creates a reusable
 * SmsSyncManager for that kind of task. Progress flows from the stores into taskNotifier.
 * taskNotifier updates one ongoing notification through showProgress and forwards to taskListener
 * when that listener's activity matches the task's activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import java.util.List;

public class PrivateMsgTasks {
    /**
     * 任务类型 0为恢复，1为导入，2为删除
     */
    public static int taskType = 1;
    // 任务显示Activity的类名
    public static String taskActivity = null;
    /**
     * 进度条监听器对象
     */
    public static final BatchOperationProgressListener taskNotifier = new TaskProgressListener();
    /**
     * 是否空闲（没有任务在执行）
     */
    public static boolean idle = true;
    /**
     * 百分比数据
     */
    public static int progress = 0;//进度条初始为0
    /**
     * 任务监听器
     */
    public static BatchOperationProgressListener taskListener = null;
    /**
     * 监听器类名
     */
    public static String listenerActivity = null;
    /**
     * 删除任务
     */
    public static DeleteMsgTask deleteTask;
    /**
     * 导入任务
     */
    public static ImportMsgTask importTask;
    /**
     * 恢复任务
     */
    public static RestoreAllMsgTask restoreTask;
    public static SmsSyncManager restoreStore;
    public static SmsSyncManager importStore;
    public static SmsSyncManager deleteStore;
    /**
     * Restore cancels a running import or delete and marks the tasks idle, so the restore starts
     * on that call.
     */
    public static void startRestore(Activity activity) {
        // 如果当前有导入或删除任务正在执行，就停止它们
        if (!idle && (taskType == 1 || taskType == 2)) {
            // Both stores are cancelled because either could belong to the running task; a null
            // store was never started.
            if (importStore != null) {
                importStore.cancel();
            }
            if (deleteStore != null) {
                deleteStore.cancel();
            }
            // 取消正在运行的任务通知
            cancelNotification();
            idle = true;
        }

        // 如果没有任务正在执行，就启动恢复任务
        if (idle) {
            // 设置当前任务显示的activity
            taskActivity = activity.getClass().getName();
            // Reached when nothing was running or a cancelled import or delete was just cleared. A
            // restore already in progress keeps idle false and skips this block.
            taskType = 0;
            idle = false;
            progress = 0;
            restoreTask = new RestoreAllMsgTask();
            //实例化恢复任务对应的存储器
            if (restoreStore == null) {
                restoreStore = new SmsSyncManager();
            }
            // The empty argument array is not used by the restore task.
            restoreTask.execute(activity, new String[0]);
        }
    }

    public static void startImport(Activity activity, List list) {
        // 如果没有任务在运行，就启动导入任务
        if (idle) {
            // 设置当前任务运行的activity 
            PrivateMsgTasks.taskActivity = activity.getClass().getName();
            PrivateMsgTasks.taskType = 1;
            PrivateMsgTasks.idle = false;
            progress = 0;
            PrivateMsgTasks.importTask = new ImportMsgTask(list);

            if (importStore == null) {
                importStore = new SmsSyncManager();
            }

            importTask.execute(activity, new String[0]);
        }
    }
    
    /**
     * 删除某个地址的记录，以及对应的短信记录
     * 
     * @param activity
     * @param address 地址
     * @param withSmsRecord 短信记录
     */
    public static void startDelete(Activity activity, String address,
            boolean withSmsRecord) {
        // Unlike startRestore, a busy slot makes this a silent no-op.
        if (idle == false)//如果有任务正在运行，返回
            return;
        taskActivity = activity.getClass().getName();//获取当前activity
        taskType = 2;
        idle = false;
        progress = 0;
        deleteTask = new DeleteMsgTask(address, withSmsRecord);
        if (deleteStore == null) {
            deleteStore = new SmsSyncManager();
        }
        deleteTask.execute(activity, new String[0]);
    }

    public static void setListener(BatchOperationProgressListener listener, Activity activity) {
        taskListener = listener;
        // Only the class name is stored, so any instance of that activity class matches
        // taskActivity.
        listenerActivity = activity.getClass().getName();
    }

    public static void clearListener() {
        taskListener = null;
        listenerActivity = null;
    }
    
    /**
     * 判断activity是否是任务activity，如果是则在任务执行过程中显示进度
     */
    public static boolean isTaskActivity(Activity activity) {
        if (PrivateMsgTasks.taskActivity != null
                && PrivateMsgTasks.taskActivity.equals(
                        activity.getClass().getName())) {
            return true;
        } else {
            return false;
        }
    }
    
    public static void showProgress(int messageid, Intent intent, String title,
            int progress) {
        PrivateMsgTasks.progress = progress;
        // 100 cancels the notification; any other value, for example 40, posts "40%".
        if (progress != 100) {
            CharSequence message = (new StringBuilder()).append(progress)
                    .append("%").toString();
            postNotification(messageid, intent, title, message.toString());
        } else {
            ((NotificationManager) AppContext.context.getSystemService("notification"))
                    .cancel(messageid);
        }
    }
    public static void cancelNotification() {
        ((NotificationManager) AppContext.context.getSystemService("notification"))
                .cancel(19172409);
    }
    
    
    public static void postNotification(int messageid, Intent intent,
            String title, String message) {
        PendingIntent pendingintent = PendingIntent.getActivity(AppContext.context, 0,
                intent, 0);
        Notification notification = new Notification();
        notification.icon = 2130838751;
        // FLAG_ONGOING_EVENT keeps the notification from being dismissed until it is cancelled by
        // id, through showProgress at 100 or through cancelNotification.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        notification.setLatestEventInfo(AppContext.context, title, message,
                pendingintent);
        ((NotificationManager) AppContext.context.getSystemService("notification"))
                .notify(messageid, notification);
    }
}
