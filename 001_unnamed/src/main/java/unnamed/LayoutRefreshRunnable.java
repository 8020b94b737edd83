/*
 * Asks the activity's content view to lay itself out again; getContentView must return a non-null
 * view when this runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class LayoutRefreshRunnable implements Runnable {

    @Override
    public void run() {
        CombineComposeMsgActivity.getContentView(activity).requestLayout();
    }

    final CombineComposeMsgActivity activity;

    public LayoutRefreshRunnable(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
