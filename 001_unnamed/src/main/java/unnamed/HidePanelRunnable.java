/*
 * Passes -1 to selectTab on the activity's smiley panel, and does nothing if the panel is null
 * when it runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class HidePanelRunnable implements Runnable {

    @Override
    public void run() {
        if (activity.smileyPanel != null)
            activity.smileyPanel.selectTab(-1);
    }

    final CombineComposeMsgActivity activity;

    public HidePanelRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
