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
        SmsMessageItem message = new SmsMessageItem();
        message.setSimSlotPos(simSlot);

        // The thread id is resolved once from the recipients and cached on the model.
        if (model.threadId == null) {
          model.threadId = model.conversation.findConvByNames(model.items);
        }
        message.setThreadId(model.threadId);
        message.setBody(body);
        // The body is passed both into the message and as the plain text argument.
        model.doSend(null, message, model.items, body);
    }
}
