/*
 * Step run from the confirm dialog's positive button. It re-enters ContactSaver.saveToStore, which
 * checks the target store itself, so this step never asks for confirmation.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class SaveAction
implements Step {
    final ContactSaver owner;
    final Contact contact;

    SaveAction(ContactSaver owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void perform() {
        this.owner.saveToStore(this.contact);
    }

    @Override
    public boolean needsConfirmation() {
        return false;
    }
}
