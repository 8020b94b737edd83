/*
 * Sends the compose model's styled text. The SMS item gets the SIM slot and a thread id resolved
 * from the model's items once and then cached. No body is set here, because doSend takes the body
 * from the content.
 */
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
        SmsMessageItem smsItem = new SmsMessageItem();
        smsItem.setSimSlotPos(simSlot);
        if (model.threadId == null) model.threadId = model.conversation.findConvByNames(model.items);
        smsItem.setThreadId(model.threadId);
        
        model.doSend(content, smsItem, model.items, null);
    }
}
