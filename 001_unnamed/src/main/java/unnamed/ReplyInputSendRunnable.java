/*
 * Sends a reply through the panel's MsgBuilder. It uses the text, recipients and thread id
 * captured when send was pressed, so rebinding the panel meanwhile does not change what is sent.
 * No SIM slot is given.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.List;

class ReplyInputSendRunnable implements Runnable {
    final ReplyInputView panel;
    final String text;
    final List recipients;
    final Id id;

    ReplyInputSendRunnable(ReplyInputView panel, String text, List recipients, Id id) {
        this.panel = panel;
        this.text = text;
        this.recipients = recipients;
        this.id = id;
    }

    public void run() {
        panel.recipientAdapter.setText((CharSequence) text);
        panel.recipientAdapter.setRecipients(recipients);
        panel.recipientAdapter.setThreadId(id);
        panel.recipientAdapter.send((String) null);
    }
}
