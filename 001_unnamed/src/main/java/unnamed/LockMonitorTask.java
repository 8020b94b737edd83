/*
 * Polling loop for the app lock, run on the thread that startMonitor creates. Every 800 ms it
 * reads the top activity of the most recent task. It opens the Lock screen when that package is in
 * the locked set and the timeout since the last unlock has passed. The loop ends when
 * monitorStopped is set or a SecurityException is thrown.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.Lock;
import com.tencent.tmsecure.utils.Log;

import java.util.List;

class LockMonitorTask implements Runnable
{
    final AppLockManager manager;
    
    LockMonitorTask(AppLockManager manager)
    {
        this.manager = manager;
    }
    
    @Override
    public void run() {
        ActivityManager am = (ActivityManager) manager.context.getSystemService(Context.ACTIVITY_SERVICE);

        try {
            while (!manager.monitorStopped) {
                List tasks = am.getRunningTasks(1);
                if (tasks != null && tasks.size() > 0) {
                    ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) tasks.get(0);
                    ComponentName cn = taskInfo.topActivity;
                    String packageName = cn.getPackageName();
                    String className = cn.getClassName();

                    if (AppLockManager.lockedPackages.contains(packageName) &&
                            System.currentTimeMillis() - AppLockManager.unlockTime > AppLockManager.lockTimeout &&
                            !className.equals(Lock.class.getName())) {
                        Intent intent = new Intent(manager.context, Lock.class);
                        // Starting an activity from a context that is not an activity requires the
                        // new-task flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        manager.context.startActivity(intent);
                    }
                }

                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (SecurityException e) {
            Log.e("LockMonitor", e);
        }
    }
}
