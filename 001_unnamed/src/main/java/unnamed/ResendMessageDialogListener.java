/*
 * Dialog listener that resends a failed message to its discriminator destination when the positive
 * button (-1) is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class ResendMessageDialogListener implements DialogInterface.OnClickListener {
	final TabConversationListActivity activity;
	final MessageItem message;

	public ResendMessageDialogListener(TabConversationListActivity activity, MessageItem message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    if (-1 == which) {
	        String destination = this.message.getDiscriminator();
	        // The query for the message's thread is fetched with true. A null query and a failed
	        // resend both show the failure toast, and a success shows the other one, each with
	        // duration 0, which is Toast.LENGTH_SHORT.
	        BackgroundQuery bq = this.activity.messageCenter.getQueryManager().getQuery(this.message.getThreadId(), true);
	        if (bq != null && bq.resend(this.message, destination)) {
	        	ToastUtils.showToastResWithDuration(2131166279, 0);
	        } else {
	        	ToastUtils.showToastResWithDuration(2131166282, 0);
	        }
	    }
	}
}
