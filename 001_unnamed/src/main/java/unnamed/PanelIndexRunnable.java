/*
 * Selects the smiley panel tab whose index was fixed at construction, and does nothing if the
 * activity has no panel when it runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class PanelIndexRunnable implements Runnable {

    @Override
    public void run() {
        if (activity.smileyPanel != null)
            activity.smileyPanel.selectTab(index);
    }

    final CombineComposeMsgActivity activity;
    final int index;

    public PanelIndexRunnable(CombineComposeMsgActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
