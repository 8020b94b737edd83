package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

/**
 * Stops the engine on a background thread, then posts message 4 so the handler updates the gray
 * mode label.
 */
public class GrayModeThread
        extends Thread {
    public GrayModeThread(SecretSettingActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Gray mode turns over: the next login goes to the gray IP (OldIpPlotter) or back to the list.
        AppServerConfig.setNetworkGrayMode(!AppServerConfig.isNetworkGrayMode());
        MicroMsgEngine.getInstance().stop();
        Message msg = SecretSettingActivity.getCallbackHandler(this.activity).obtainMessage(4);
        // The handler updates the views, since this thread runs off the UI thread.
        SecretSettingActivity.getCallbackHandler(this.activity).sendMessage(msg);
    }

    final SecretSettingActivity activity;
}
