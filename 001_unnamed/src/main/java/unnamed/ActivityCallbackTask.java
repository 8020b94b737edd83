/*
 * Runnable that hands its stored activity to the activity's static onRefreshCallback when run.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ActivityCallbackTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public ActivityCallbackTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CombineComposeMsgActivity.onRefreshCallback(this.activity);
    }
}
