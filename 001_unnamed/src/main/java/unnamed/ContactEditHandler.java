/*
 * Handler on the contact edit screen for two kinds of message: what 0x21 refreshes the ringtone
 * row's text with the display name, and any other message clears the contact cache and starts a
 * network friend check on the list in message.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

import java.util.ArrayList;

public class ContactEditHandler extends Handler {

	final ContactEditActivity activity;

	public ContactEditHandler(ContactEditActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		if (message.what == 0x21)
		{
			ContactEditActivity.getRingtoneItemView(activity).setContentText(
					ContactEditActivity.getDisplayName(activity));
		} else
		{
			ContactEngine.getInstance().invalidateCache();
			FriendChecker friendchecker = new FriendChecker(activity);
			// Any message other than 0x21 must carry an ArrayList or null in obj, or this cast
			// throws.
			ArrayList arraylist = (ArrayList) message.obj;
			friendchecker.startCheckInNetwork(arraylist);
		}
	}
}
