/*
 * Calls countMsgs with false on the compose model's conversation for one thread id;
 * SmsComposeModel.bindThread starts it on a new thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class MarkIdRunnable implements Runnable {

    final SmsComposeModel model;

    final IdModel.Id threadId;

    MarkIdRunnable(SmsComposeModel smscomposemodel, IdModel.Id id) {
        model = smscomposemodel;
        threadId = id;
    }

    public void run() {
        model.conversation.countMsgs(threadId, false);
    }
}
