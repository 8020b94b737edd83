/*
 * Handles the input dialog's buttons after dismissing it: one button saves the typed text as the
 * nickname, any other clears input, image and nickname. Either way one thread waiting on the
 * activity's lock is notified, so the waiter tells the outcomes apart by the nickname, null
 * meaning none was entered.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class InputDialogClickListener
implements DialogInterface.OnClickListener {
    final CombineComposeMsgActivity activity;

    public InputDialogClickListener(CombineComposeMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int n) {
        CombineComposeMsgActivity.dismissInputDialog(this.activity);
        // Only that button stores the typed text as the nickname.
        if (n == DialogInterface.BUTTON_POSITIVE) {
            // The input field must still be set when this button is pressed, since its text is
            // read without a null check.
            CombineComposeMsgActivity.setNickname(this.activity, CombineComposeMsgActivity.getInputEdit(this.activity).getText().toString());
            Object object = CombineComposeMsgActivity.getLock(this.activity);
            synchronized (object) {
                CombineComposeMsgActivity.getLock(this.activity).notify();
            }
        } else {
            CombineComposeMsgActivity.setInputEdit(this.activity, null);
            CombineComposeMsgActivity.setInputImage(this.activity, null);
            CombineComposeMsgActivity.setNickname(this.activity, null);
            Object object = CombineComposeMsgActivity.getLock(this.activity);
            synchronized (object) {
                CombineComposeMsgActivity.getLock(this.activity).notify();
            }
        }
    }
}
