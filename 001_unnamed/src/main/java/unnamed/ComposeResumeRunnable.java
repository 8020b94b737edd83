/*
 * Lets a posted task have the compose activity register its listeners; it does nothing else.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class ComposeResumeRunnable implements Runnable {
    final AbsComposeMsgActivity activity;

    public ComposeResumeRunnable(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.registerListeners();
    }
}
