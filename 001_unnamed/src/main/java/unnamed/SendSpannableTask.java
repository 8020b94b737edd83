package unnamed;

import android.text.SpannableString;

import java.util.ArrayList;

class SendSpannableTask implements Runnable {

    final MessageSendController controller;

    final ArrayList recipients;

    final SpannableString content;

    SendSpannableTask(MessageSendController messagesendcontroller, ArrayList arraylist, SpannableString spannablestring) {
        controller = messagesendcontroller;
        recipients = arraylist;
        content = spannablestring;
    }

    public void run() {
        SmsMessageItem message = new SmsMessageItem();
        message.setSimSlotPos(controller.simSlotPos);
        // The thread id is cached the first time it is resolved.
        if (controller.threadId == null) controller.threadId = controller.conversation.findConvByNames(recipients);
        message.setThreadId(controller.threadId);
        // A null last argument makes doSend take the body from the spannable content.
        controller.doSend(content, message, recipients, null);
    }
}
