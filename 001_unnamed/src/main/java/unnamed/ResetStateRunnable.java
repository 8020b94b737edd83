/*
 * Clears the activity's list-loading flag by calling setListLoading with false.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ResetStateRunnable implements Runnable {

    @Override
    public void run() {
        CombineComposeMsgActivity.setListLoading(activity, false);
    }

    final CombineComposeMsgActivity activity;

    public ResetStateRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
