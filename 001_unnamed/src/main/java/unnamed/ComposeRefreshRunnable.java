/*
 * Refreshes a compose screen by recounting characters over the whole input (start, before and
 * count all 0) and reloading data. It then clears the data manager's dirty flag and resumes the
 * span helper and the MMS image loader when each exists.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

public class ComposeRefreshRunnable implements Runnable {
    final AbsComposeMsgActivity activity;

    public ComposeRefreshRunnable(AbsComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.updateCharCount(this.activity.inputEdit.getText(), 0, 0, 0);
        this.activity.refreshData();
        this.activity.dataManager.setDirty(false);
        if (this.activity.spanHelper != null) {
            this.activity.spanHelper.resume();
        }
        MmsImageLoader lib = this.activity.composeController.getImageCallback();
        if (lib != null) {
            lib.resume();
        }
    }
}
