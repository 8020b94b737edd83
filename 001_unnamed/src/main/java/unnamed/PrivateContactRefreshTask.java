/*
 * Runnable posted by PrivateContactConfirmListener after a removal. It opens the chat for the
 * removed entry's keyword through the listener's activity and entry.
 */
package unnamed;

import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

class PrivateContactRefreshTask implements Runnable {
	final PrivateContactConfirmListener parentListener;

	PrivateContactRefreshTask(PrivateContactConfirmListener parentListener) {
	     this.parentListener = parentListener;
	}

	@Override
	public void run() {
		PrivateContactActivity.openChat(this.parentListener.activity, this.parentListener.contact.getKeyword());
	}
}
