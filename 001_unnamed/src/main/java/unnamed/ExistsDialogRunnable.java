/*
 * Runs on the UI thread to show the exists dialog. The title and button labels come from string
 * resources, the message is the block template formatted with the contact's number, and clicks go
 * to an ExistsDialogListener bound to this runnable.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class ExistsDialogRunnable
implements Runnable {
    final ContactSaver owner;
    final Contact contact;

    ExistsDialogRunnable(ContactSaver owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void run() {
        ExistsDialogListener listener = new ExistsDialogListener(this);
        String negativeLabel = this.owner.context.getString(2131166259);
        DialogUtil.showButtonDialog(this.owner.context, this.owner.context.getString(2131165601), String.format(this.owner.blockMessage, this.contact.phonenum), this.owner.context.getString(2131166247), negativeLabel, listener, false);
    }
}
