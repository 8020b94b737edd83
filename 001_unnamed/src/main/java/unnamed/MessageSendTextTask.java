package unnamed;

import java.util.ArrayList;

class MessageSendTextTask implements Runnable {

    final MessageSendController controller;

    final ArrayList recipients;

    final String body;

    MessageSendTextTask(MessageSendController messagesendcontroller, ArrayList arraylist, String s) {
        controller = messagesendcontroller;
        recipients = arraylist;
        body = s;
    }

    public void run() {
        SmsMessageItem message = new SmsMessageItem();
        message.setRead(1);
        message.setSimSlotPos(controller.simSlotPos);
        // The thread id is looked up once and cached on the controller for later sends.
        if (controller.threadId == null) controller.threadId = controller.conversation.findConvByNames(recipients);
        message.setThreadId(controller.threadId);
        message.setBody(body);
        // A null spannable makes doSend use this plain body as the message text.
        controller.doSend(null, message, recipients, body);
    }
}
