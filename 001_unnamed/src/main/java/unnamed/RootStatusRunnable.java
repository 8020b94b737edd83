/*
 * Queries the activity's root plugin and reports the answer to its handler as message 0xE6, which
 * is 230, the code that RootSettingHandler handles.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.RootSettingActivity;

public class RootStatusRunnable
        implements Runnable {
    public RootStatusRunnable(RootSettingActivity rootSettingActivity) {
        this.activity = rootSettingActivity;
    }

    public void run() {
        boolean isRooted = RootSettingActivity.getRootPlugin(this.activity).isRooted();
        Message msg = RootSettingActivity.getHandler(this.activity).obtainMessage(0xE6);
        msg.arg1 = isRooted ? 1 : 0;
        // The message is held back by 1000 ms before the handler sees it.
        RootSettingActivity.getHandler(this.activity).sendMessageDelayed(msg, 1000L);
    }

    final RootSettingActivity activity;
}
