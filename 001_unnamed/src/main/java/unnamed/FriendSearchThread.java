/*
 * Worker that asks the activity for the status string of one friend id and posts it as message 5
 * to the activity's callback handler. SecretSettingHandler's case 5 closes the dialog and shows
 * such text.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

class FriendSearchThread extends Thread {
	final FriendSearchCallback owner;
	final long friendId;

	FriendSearchThread(FriendSearchCallback owner, long friendId) {
		super();
		this.owner = owner;
		this.friendId = friendId;
	}

	public void run() {
		String friendStatus = SecretSettingActivity.getFriendStatus(this.owner.activity, this.friendId);
		Message message = SecretSettingActivity.getCallbackHandler(this.owner.activity).obtainMessage(5);
		message.obj = friendStatus;
		SecretSettingActivity.getCallbackHandler(this.owner.activity).sendMessage(message);
	}
}
