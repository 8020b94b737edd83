/*
 * Selects tab 0 on the activity's smiley panel, and does nothing if there is no panel at run time.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class PanelResetRunnable implements Runnable {

    @Override
    public void run() {
        if (activity.smileyPanel != null)
            activity.smileyPanel.selectTab(0);
    }

    final CombineComposeMsgActivity activity;

    public PanelResetRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
