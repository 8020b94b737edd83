package unnamed;

import android.net.Uri;
import android.provider.CallLog;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the app's contacts into the security plug-in's Contact entries (one per phone number) and
 * names the system call log the plug-in data reads.
 */
public class ContactConverter {
	public static final Uri callLogUri = CallLog.Calls.CONTENT_URI;

	/** One Contact per number of the item, with the item's id and display name; null for null. */
	public static List toContactList(ContactItem item) {
		if (item == null) {
			return null;
		}
		List contacts = new ArrayList();
		List numbers = item.getNumbers();
		if (numbers != null) {
			for (Object number : numbers) {
				Contact contact = new Contact();
				contact.id = item.getPosition();
				contact.name = item.getDisplayName();
				contact.phonenum = ((TagItem) number).text;
				contacts.add(contact);
			}
		}
		return contacts;
	}
}
