/*
 * Runs a send step: logs the time since sendBeginTime, clears pendingFlag, sets the sending state,
 * and for channel threads stops early if the first recipient fails validation. With a non-empty
 * message list it appends the first message, stores the list, shows sent status and posts
 * sentRunnable when the header is visible, and finally hands messageList to the controller.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;

public class MessageSendTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final boolean resend;
    final List messages;

    public MessageSendTask(CombineComposeMsgActivity activity, boolean resend, List messages) {
        this.activity = activity;
        this.resend = resend;
        this.messages = messages;
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        // The logged span is the current time minus sendBeginTime, e.g. 1500 when sending began
        // 1500 ms earlier.
        Logger.d("sendTime", "mSendBegintime", this.activity.sendBeginTime, "preSentTime", l, " long", l - this.activity.sendBeginTime);
        // pendingFlag and the sending state change before validation, so they stay changed even
        // when the channel check returns early.
        this.activity.pendingFlag = false;
        CombineComposeMsgActivity.setSendingState(this.activity, this.resend);
        // When a validator exists the recipient list must hold at least one entry, since get(0)
        // throws on an empty list.
        if (this.activity.threadId != null && this.activity.threadId.isChannel() && CombineComposeMsgActivity.getRecipientValidator(this.activity) != null) {
            String string = (String) CombineComposeMsgActivity.getRecipientEditor(this.activity).getRecipients().get(0);
            if (!CombineComposeMsgActivity.getRecipientValidator(this.activity).isValid(string)) {
                return;
            }
        }
        if (this.messages != null && this.messages.size() > 0) {
            CombineComposeMsgActivity.appendMessage(this.activity, (MessageItem) this.messages.get(0), true);
            CombineComposeMsgActivity.setMessages(this.activity, this.messages);
            if (this.activity.isHeaderVisible()) {
                CombineComposeMsgActivity.showSentStatus(this.activity, CombineComposeMsgActivity.getSentMessages(this.activity));
                this.activity.runOnUiThread(this.activity.sentRunnable);
            }
            this.activity.composeController.setDataList(this.activity.messageList, false);
        }
    }
}
