/*
 * Runnable that logs the start and then calls the activity's static createGroup with the stored
 * activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CreateGroupTask
implements Runnable {
    final CombineComposeMsgActivity activity;

    public CreateGroupTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.d("CreateGroup", "begine");
        CombineComposeMsgActivity.createGroup(this.activity);
    }
}
