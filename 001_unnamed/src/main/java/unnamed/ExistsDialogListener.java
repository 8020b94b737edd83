/*
 * Handles the exists dialog shown when the target store already holds the number. The positive
 * button, when the contact is not null, finds the stored record by number, copies its id onto the
 * new contact and calls update, then calls finish and reports success. The negative button reports
 * failure, and other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class ExistsDialogListener
implements DialogInterface.OnClickListener {
    final ExistsDialogRunnable dialog;

    ExistsDialogListener(ExistsDialogRunnable dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dlg, int which) {
        if (this.dialog.contact != null && which == DialogInterface.BUTTON_POSITIVE) {
            ContactDao store = this.dialog.owner.storeFor(this.dialog.contact);
            Contact contact = store.findByNumber(this.dialog.contact.phonenum);
            if (contact != null) {
                store.containsContact(this.dialog.contact);
                // Copying the stored id ties the update to the record already in the store.
                this.dialog.contact.id = contact.id;
                store.update(this.dialog.contact);
            }
            this.dialog.owner.finish();
            this.dialog.owner.onStepDone(this.dialog.contact, true);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.dialog.owner.onStepDone(this.dialog.contact, false);
        }
    }
}
