/*
 * Calls countMsgs with false on the send controller's conversation for the given thread id, on
 * whatever thread runs this task.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class MarkIdReadTask implements Runnable {

    final MessageSendController controller;

    final IdModel.Id threadId;

    MarkIdReadTask(MessageSendController messagesendcontroller, IdModel.Id id) {
        controller = messagesendcontroller;
        threadId = id;
    }

    public void run() {
        controller.conversation.countMsgs(threadId, false);
    }
}
