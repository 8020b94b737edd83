/*
 * Tells whether the calling code runs in the app's dedicated push process. It finds its own pid
 * among the running processes reported through AppContext.context and compares that entry's name
 * with a fixed process name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

public class ProcessUtil {
    /**
     * 判断当前运行是否是推送进程
     *
     * @return 是：true 否：false
     */
    public static boolean isPushProcess() {
        boolean isPush = false;
        int curPid = android.os.Process.myPid();
        ActivityManager myManager = (ActivityManager) AppContext.context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> runningProcesses = myManager.getRunningAppProcesses();
        // A null process list, or no entry with this pid, leaves the answer false; the loop stops
        // at the first pid match.
        if (runningProcesses != null) {
            for (RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.pid == curPid) {
                    String processName = processInfo.processName;
                    if (processName != null && "com.tencent.qqphonebook:push".equals(processName)) {
                        isPush = true;
                    }
                    break;
                }
            }
        }
        return isPush;
    }
}
