/*
 * Worker for the hello speed test. It polls the QXinManager connection state count times, 100 ms
 * apart, and reports each success to the activity's handler as progress message 7. It then posts a
 * completion toast and a 0/0 message that marks the test done.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class SpeedTestRunnable
        implements Runnable {
    public SpeedTestRunnable(SecretSettingActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    public void run() {
        QXinManager qxinManager = (QXinManager) ServiceLocator.getService("QXinManager");
        Message msg;
        // Without the service only the failure text is sent, as message 6, and no progress
        // appears.
        if (qxinManager == null) {
            msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(6);
            msg.obj = "启动服务失败";
            SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);
        } else {
            int ok = 0;
            for (int i = 0; i < this.count; ++i) {
                // The state is read before the sleep, so a count of 10 runs for at least about a
                // second.
                int state = qxinManager.getConnectState();
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Only positive states count, and other states send nothing. With count 4 and
                // successes on polls 1 and 3, the view shows 1/4 and then 2/4.
                if (state > 0) {
                    ++ok;
                    msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(7);
                    msg.arg1 = this.count;
                    msg.arg2 = ok;
                    SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);
                }
            }
            msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(6);
            msg.obj = "测速完成，请查看监控窗口。";
            SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);

            msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(7);
            msg.arg1 = 0;
            msg.arg2 = 0;
            SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);
        }
    }

    final SecretSettingActivity activity;
    final int count;
}
