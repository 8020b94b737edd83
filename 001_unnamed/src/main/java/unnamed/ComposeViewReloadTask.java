/*
 * Resets the compose screen: dismisses any progress dialog, clears the editor's recipients and
 * creates the receiver source if none exists.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ComposeViewReloadTask implements Runnable {
    final CombineComposeMsgActivity activity;

    public ComposeViewReloadTask(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.progressDialog != null) {
            this.activity.progressDialog.dismiss();
        }
        CombineComposeMsgActivity.getRecipientEditor(this.activity).clearRecipients();
        if (this.activity.recipientSource == null) {
            this.activity.initReceivers();
        }
        // While the header is visible the draft is saved, and the draft indicator is hidden first
        // if one exists.
        if (this.activity.isHeaderVisible()) {
            if (CombineComposeMsgActivity.getDraftIndicator(this.activity) != null) {
                CombineComposeMsgActivity.getDraftIndicator(this.activity).setVisible(false);
            }
            this.activity.saveDraft();
        }
    }
}
