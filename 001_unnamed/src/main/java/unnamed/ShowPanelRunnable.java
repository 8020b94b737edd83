/*
 * Asks the activity to show panel 3 each time it runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ShowPanelRunnable implements Runnable {

    @Override
    public void run() {
        activity.showPanel(3);
    }

    final CombineComposeMsgActivity activity;

    public ShowPanelRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
