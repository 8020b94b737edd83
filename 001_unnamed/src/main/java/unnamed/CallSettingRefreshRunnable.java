/*
 * Asks the call-setting activity to refresh its desktop call state whenever the runnable is run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;

public class CallSettingRefreshRunnable implements Runnable {
    final CallSettingActivity activity;
    public CallSettingRefreshRunnable(CallSettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.refreshDesktopCallState();
    }
}
