/*
 * Thread started by runStep whose only work is to call showExistsDialog, which hands the dialog to
 * the activity's UI thread through runOnUiThread.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class ShowExistsThread
extends Thread {
    final ContactSaver owner;
    final Contact contact;

    ShowExistsThread(ContactSaver owner, Contact contact) {
        super();
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void run() {
        this.owner.showExistsDialog(this.contact);
    }
}
