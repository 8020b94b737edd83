/*
 * Drives a retry loop for the call service's temporary window. Message 0 counts an attempt on the
 * service's static counter and shows the window until the counter reaches 40. Any other message
 * checks the front-most task. While the in-call screen is on top, it reposts message 0 one second
 * later; otherwise it hands off to a second check.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.component.customcall.CustomCallService;

import java.util.List;

public class CustomCallHandler extends Handler {
    final CustomCallService service;

    public CustomCallHandler(CustomCallService service) {
        super();
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // The counter is static on the service, so all handlers share it. Once an increment
            // brings it to 40 or more, the message is dropped; for example, 39 becomes 40 and
            // nothing is shown.
            CustomCallService.windowState++;
            if (CustomCallService.windowState >= 40) {
                return;
            }
            CustomCallService.triggerShowTempWindow(service);
        } else {
            ActivityManager am = (ActivityManager) service
                    .getSystemService(Context.ACTIVITY_SERVICE);
            try {
                // Only the single front-most task is requested. A null or empty result does
                // nothing, so no further message is scheduled in that case.
                List tasks = am.getRunningTasks(1);
                if (tasks != null && tasks.size() > 0) {
                    ActivityManager.RunningTaskInfo taskInfo = (ActivityManager.RunningTaskInfo) tasks.get(0);
                    if ("com.android.phone.InCallScreen".equals(taskInfo.topActivity
                            .getClassName())) {
                        Logger.d("CustomCallService", "InCallScreen.equals");
                        CustomCallService.getHandler(service).sendEmptyMessageDelayed(0,
                                1000);
                    } else {
                        CustomCallService.triggerSecondCheck(service);
                    }
                }
            } catch (Exception e) {
                // If reading tasks fails, the window is shown at once instead of waiting.
                Logger.error("CustomCallService", new Object[]{e});
                CustomCallService.triggerShowTempWindow(service);
            }
        }
    }
}
