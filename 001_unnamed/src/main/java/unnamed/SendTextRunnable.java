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
        SmsMessageItem smsmessage2 = new SmsMessageItem();
        smsmessage2.setSimSlotPos(simSlot);

        // The thread id is resolved once from the recipients and cached on the model.
        if (model.threadId == null) {
          model.threadId = model.conversation.findConvByNames(model.items);
        }
        smsmessage2.setThreadId(model.threadId);
        smsmessage2.setBody(body);
        // The body is passed both into the message and as the plain text argument.
        model.doSend(null, smsmessage2, model.items, body);
    }
}
