/*
 * Answers a confirmation dialog. Only the positive button adds the stored entry as a recipient,
 * with -1 as the third argument, where the SIM-type listener passes a SIM slot. Any other button
 * leaves the selection unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class RecipientConfirmListener implements DialogInterface.OnClickListener {
    final RecipientsBatchActivity activity;
    final ContactNumberItem entry;

    public RecipientConfirmListener(RecipientsBatchActivity activity, ContactNumberItem entry) {
        this.activity = activity;
        this.entry = entry;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            RecipientsBatchActivity.addRecipient(activity, entry, -1);
        }
    }
}
