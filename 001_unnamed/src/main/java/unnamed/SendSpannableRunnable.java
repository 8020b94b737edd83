package unnamed;

import android.text.SpannableString;

class SendSpannableRunnable implements Runnable {

    final SmsComposeModel model;

    final int simSlot;

    final SpannableString content;

    SendSpannableRunnable(SmsComposeModel smscomposemodel, int i, SpannableString spannablestring) {
        model = smscomposemodel;
        simSlot = i;
        content = spannablestring;
    }

    public void run() {
        SmsMessageItem message = new SmsMessageItem();
        message.setSimSlotPos(simSlot);
        // The thread id is resolved once and cached on the model.
        if (model.threadId == null) model.threadId = model.conversation.findConvByNames(model.items);
        message.setThreadId(model.threadId);
        
        // A null body argument makes doSend read the text from the spannable.
        model.doSend(content, message, model.items, null);
    }
}
