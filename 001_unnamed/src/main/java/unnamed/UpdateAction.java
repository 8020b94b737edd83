/*
 * Step run from the confirm dialog's positive button. It re-enters ContactSaver.updateInStore,
 * which checks the target store itself, so this step never asks for confirmation.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class UpdateAction
implements Step {
    final ContactSaver owner;
    final Contact contact;

    UpdateAction(ContactSaver owner, Contact contact) {
        this.owner = owner;
        this.contact = contact;
    }

    @Override
    public void perform() {
        this.owner.updateInStore(this.contact);
    }

    @Override
    public boolean needsConfirmation() {
        return false;
    }
}
