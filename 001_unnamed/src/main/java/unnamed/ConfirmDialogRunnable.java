/*
 * Runs on the UI thread to build the confirm dialog's title, message and cancel label from
 * resources, then posts a ShowDialogRunnable to the saver's main-thread handler. The message uses
 * the mobile template for kind 1 and the landline template otherwise, formatted with the contact's
 * number.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class ConfirmDialogRunnable
implements Runnable {
    final ContactSaver owner;
    final Contact contact;
    final Step step;

    ConfirmDialogRunnable(ContactSaver owner, Contact contact, Step step) {
        this.owner = owner;
        this.contact = contact;
        this.step = step;
    }

    @Override
    public void run() {
        String title = this.owner.context.getString(2131165601);
        String content = String.format(this.contact.kind == 1 ? this.owner.mobileMessage : this.owner.landlineMessage, this.contact.phonenum);
        ConfirmDialogListener listener = new ConfirmDialogListener(this);
        String cancel = this.owner.context.getString(2131166259);
        this.owner.handler.post(new ShowDialogRunnable(this, title, content, cancel, listener));
    }
}
