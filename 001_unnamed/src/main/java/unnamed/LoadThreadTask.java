/*
 * Deletes one message from the send controller's conversation by wrapping it in a one-element list
 * for deleteMessages, on whatever thread runs the task.
 */
package unnamed;

class LoadThreadTask implements Runnable {

    final MessageSendController controller;

    final MessageItem message;

    LoadThreadTask(MessageSendController messagesendcontroller, MessageItem messageitem) {
        controller = messagesendcontroller;
        message = messageitem;
    }

    public void run() {
        controller.conversation.deleteMessages(java.util.Collections.singletonList(message));
    }
}
