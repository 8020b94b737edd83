/*
 * Sends plain text from the compose model on whatever thread runs it.
 */
package unnamed;

class SendTextRunnable implements Runnable {

    final SmsComposeModel model;

    final int simSlot;

    final String body;

    SendTextRunnable(SmsComposeModel smscomposemodel, int i, String s) {
        model = smscomposemodel;
        simSlot = i;
        body = s;
    }

    public void run() {
        SmsMessageItem smsItem = new SmsMessageItem();
        smsItem.setSimSlotPos(simSlot);

        // Resolved from the model's items only once; later sends reuse the stored id.
        if (model.threadId == null) {
          model.threadId = model.conversation.findConvByNames(model.items);
        }
        smsItem.setThreadId(model.threadId);
        smsItem.setBody(body);
        // The body goes both onto the item and into doSend's last argument, with null content, so
        // doSend uses it as the message text.
        model.doSend(null, smsItem, model.items, body);
    }
}
