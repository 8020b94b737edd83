/*
 * A Runnable that hides the MicroMsgEngine singleton and calls its retry, then hands the screen
 * updates to QxinCloseUiTask through runOnUiThread, because views may only be touched on the UI
 * thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.MmsSettingActivity;

public class CloseQxinTask implements Runnable {
    final MmsSettingActivity activity;

    public CloseQxinTask(MmsSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance().setVisible(false);
        MicroMsgEngine.getInstance().retry();

        activity.runOnUiThread(new QxinCloseUiTask(this));
    }
}
