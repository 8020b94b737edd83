/*
 * Runs on a worker and sends twenty numbered test messages through MsgUtil.sendBatch to one fixed
 * receiver. Before each send it posts a progress toast to the UI thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class BulkSmsRunnable
        implements Runnable {
    public BulkSmsRunnable(SecretSettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        List receivers = new ArrayList();
        receivers.add("10086");
        for (int i = 0; i < 20; ++i) {
            this.activity.runOnUiThread(new BulkSmsToastRunnable(this, i));
            MsgUtil.sendBatch(this.activity.getApplicationContext(), -1, receivers, "测试" + i);
        }
    }

    final SecretSettingActivity activity;
}
