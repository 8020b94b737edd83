/*
 * Deletes one message from the compose model's conversation by passing it to deleteMessages as a
 * one-element list.
 */
package unnamed;

class LoadThreadRunnable implements Runnable {

    final SmsComposeModel model;

    final MessageItem message;

    LoadThreadRunnable(SmsComposeModel smscomposemodel, MessageItem messageitem) {
        model = smscomposemodel;
        message = messageitem;
    }

    public void run() {
        model.conversation.deleteMessages(java.util.Collections.singletonList(message));
    }
}
