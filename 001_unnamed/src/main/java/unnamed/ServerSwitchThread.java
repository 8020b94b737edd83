/*
 * Worker that starts the message engine off the UI thread, then posts message 3 to the activity's
 * callback handler so it can dismiss the dialog and refresh the server labels.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class ServerSwitchThread
        extends Thread {
    public ServerSwitchThread(SecretSettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        MicroMsgEngine.getInstance().start();
        Message msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(3);
        SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);
    }

    final SecretSettingActivity activity;
}
