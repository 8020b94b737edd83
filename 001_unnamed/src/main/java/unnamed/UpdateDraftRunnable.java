/*
 * Saves the compose model's text as a draft in the conversation resolved from its items. When a
 * valid previous thread id differs from that conversation, the previous id is first passed to
 * notifyIdChanged.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.qqphonebook.ui.msg.IdType;

class UpdateDraftRunnable implements Runnable {

    final SmsComposeModel model;

    final IdModel.Id previousId;

    UpdateDraftRunnable(SmsComposeModel smscomposemodel, IdModel.Id id) {
        model = smscomposemodel;
        previousId = id;
    }

    public void run() {
        IdModel.Id id = model.conversation.findConvByNames(model.items);
        if (IdType.isValid(previousId) && !previousId.equals(id)) model.notifyIdChanged(previousId);
        model.conversation.createConv(id, model.text.toString(), model.getItems(), false);
    }
}
