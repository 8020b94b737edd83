/*
 * Runnable that walks a raw list of TypedId entries and calls the owner's updateFriendRecord with
 * each entry's type, id and time, in list order.
 */
package unnamed;

import java.util.List;

class AttachmentCleanupTask implements Runnable {
    final MicroMsgEngine owner;

    final List items;

    AttachmentCleanupTask(MicroMsgEngine owner, List items) {
        super();
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        for (TypedId typedId : (List<TypedId>) items) {
            owner.updateFriendRecord(typedId.type, typedId.id, typedId.time);
        }
    }
}
