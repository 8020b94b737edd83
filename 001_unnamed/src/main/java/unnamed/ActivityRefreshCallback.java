/*
 * Adapts the no-argument callback interface so that each invoke asks the activity it was built
 * with to refresh its input.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ActivityRefreshCallback implements NoArgCallback {

    @Override
    public void invoke() {
        CombineComposeMsgActivity.refreshInput(activity);
    }

    final CombineComposeMsgActivity activity;

    public ActivityRefreshCallback(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }
}
