/*
 * Step that inserts the contact into its kind's store on a new SaveThread. It needs confirmation
 * when that store already has a record with the same number, which makes runStep show the exists
 * dialog instead.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class SaveTask
implements Step {
    final ContactSaver owner;
    final Contact contact;

    SaveTask(ContactSaver owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void perform() {
        SaveThread thread = new SaveThread(this);
        thread.start();
    }

    @Override
    public boolean needsConfirmation() {
        ContactDao dao = this.owner.storeFor(this.contact);
        return dao.findByNumber(this.contact.phonenum) != null;
    }
}
