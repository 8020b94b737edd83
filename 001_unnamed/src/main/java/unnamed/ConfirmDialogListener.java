/*
 * Handles the confirm dialog shown when a number being saved or updated already sits in the store
 * opposite its own. On the positive button it looks the number up in that opposite store, calls
 * containsContact on any match, and then runs the pending step. On the negative button it reports
 * the contact as not done, so a running batch moves on.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

public class ConfirmDialogListener
implements DialogInterface.OnClickListener {
    final ConfirmDialogRunnable dialog;

    public ConfirmDialogListener(ConfirmDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ContactDao store = this.dialog.owner.storeFor(this.dialog.contact);
            ContactDao other = this.dialog.owner.otherStore(store);
            Contact contact = other.findByNumber(this.dialog.contact.phonenum);
            if (contact != null) {
                other.containsContact(contact);
            }
            this.dialog.step.perform();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.dialog.owner.onStepDone(this.dialog.contact, false);
        }
    }
}
