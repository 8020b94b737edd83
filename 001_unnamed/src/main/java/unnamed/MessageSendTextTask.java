/*
 * Builds an SMS item marked read, with the controller's SIM slot, thread and body, and passes it
 * with the recipients and the plain body to the controller's doSend.
 */
package unnamed;

import java.util.ArrayList;

class MessageSendTextTask implements Runnable {

    final MessageSendController controller;

    final ArrayList recipients;

    final String body;

    MessageSendTextTask(MessageSendController controller, ArrayList recipients, String body) {
        this.controller = controller;
        this.recipients = recipients;
        this.body = body;
    }

    public void run() {
        SmsMessageItem message = new SmsMessageItem();
        message.setRead(1);
        message.setSimSlotPos(controller.simSlotPos);
        // The thread id is resolved from the recipients only once and stored on the controller, so
        // later sends reuse it.
        if (controller.threadId == null) controller.threadId = controller.conversation.findConvByNames(recipients);
        message.setThreadId(controller.threadId);
        message.setBody(body);
        controller.doSend(null, message, recipients, body);
    }
}
