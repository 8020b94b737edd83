/*
 * Delayed send that sets the captured recipients and thread id on the panel's MsgBuilder and sends
 * the captured text through the given SIM slot. Unlike ReplyInputSendRunnable, it passes the text
 * straight to send.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

class SendSimRunnable implements Runnable {
    final ReplyInputView panel;
    final String text;
    final List recipients;
    final Id id;
    final int simIndex;

    SendSimRunnable(ReplyInputView panel, String text, List recipients, Id id, int simIndex) {
        this.panel = panel;
        this.text = text;
        this.recipients = recipients;
        this.id = id;
        this.simIndex = simIndex;
    }

    public void run() {
        panel.recipientAdapter.setRecipients(recipients);
        panel.recipientAdapter.setThreadId(id);
        panel.recipientAdapter.send(simIndex, text);
    }
}
