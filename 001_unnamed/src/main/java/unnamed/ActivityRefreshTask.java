/*
 * Runnable that calls refreshData on the stored activity, on whichever thread executes it.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ActivityRefreshTask implements Runnable {
    final CombineComposeMsgActivity activity;

    public ActivityRefreshTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshData();
    }
}
