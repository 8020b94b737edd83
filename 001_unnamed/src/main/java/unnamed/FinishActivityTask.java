/*
 * Runnable that finishes the given compose activity when run, so a finish can be posted to a
 * handler.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class FinishActivityTask implements Runnable {
    final AbsComposeMsgActivity activity;

    public FinishActivityTask(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
