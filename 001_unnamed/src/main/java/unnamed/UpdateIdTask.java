/*
 * Saves the controller's text as a draft in the conversation resolved from its items. A valid
 * previous thread id that differs from it is notified first. The resolved id is then reported
 * through onDraftSaved.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class UpdateIdTask implements Runnable {

    final MessageSendController controller;

    final IdModel.Id previousId;

    UpdateIdTask(MessageSendController messagesendcontroller, IdModel.Id id) {
        controller = messagesendcontroller;
        previousId = id;
    }

    public void run() {
        IdModel.Id id = controller.conversation.findConvByNames(controller.items);
        if (IdModel.Id.isValid(previousId) && !previousId.equals(id)) controller.notifyIdChanged(previousId);
        controller.conversation.createConv(id, controller.text.toString(), controller.getItems(), false);
        controller.onDraftSaved(id);
    }
}
