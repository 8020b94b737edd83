/*
 * Click listener bound to one thread id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;

public class NetworkSettingsClickListener implements View.OnClickListener {
	final TabConversationListActivity activity;
	final long threadId;

	public NetworkSettingsClickListener(TabConversationListActivity activity, long threadId) {
	    this.activity = activity;
	    this.threadId = threadId;
	}

	@Override
	public void onClick(View v) {
	    // The record for the thread is deleted on every click, before the view id is checked; only
	    // the view with the matching id also opens the system wireless settings screen.
	    MicroMsgEngine.getInstance().deleteRecord(this.threadId);
	    switch (v.getId()) {
	        case 2131428844:
	            this.activity.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
	            break;
	    }
	}
}
