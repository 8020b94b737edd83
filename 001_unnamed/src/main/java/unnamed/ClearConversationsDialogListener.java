/*
 * Dialog button listener for the conversation list: only the positive button, whose value -1
 * equals DialogInterface.BUTTON_POSITIVE, makes the activity clear its conversations, and every
 * other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class ClearConversationsDialogListener implements DialogInterface.OnClickListener {
	final TabConversationListActivity activity;

	public ClearConversationsDialogListener(TabConversationListActivity activity) {
	     this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    switch (which) {
	        case -1:
	            this.activity.clearConversations();
	            break;
	    }
	}
}
