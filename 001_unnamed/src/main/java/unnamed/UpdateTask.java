/*
 * Step that updates the contact in its kind's store on a new UpdateThread. It needs confirmation
 * only when the store holds a record with the same number and a different id, so a contact edited
 * in place goes straight through.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class UpdateTask
implements Step {
    final ContactSaver owner;
    final Contact contact;

    UpdateTask(ContactSaver owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void perform() {
        UpdateThread thread = new UpdateThread(this);
        thread.start();
    }

    @Override
    public boolean needsConfirmation() {
        ContactDao store = this.owner.storeFor(this.contact);
        Contact existing = store.findByNumber(this.contact.phonenum);
        return existing != null && existing.id != this.contact.id;
    }
}
