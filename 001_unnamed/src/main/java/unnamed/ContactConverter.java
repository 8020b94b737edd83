package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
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

	/** The black/white list rows (table contactlist) of the cursor, which is closed; empty for null. */
	public static List toContactList(Cursor cursor) {
		List contacts = new ArrayList();
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					contacts.add(readContact(cursor));
				}
			} finally {
				cursor.close();
			}
		}
		return contacts;
	}

	/** The first row of the cursor, which is closed; null when there is none. */
	public static Contact toContact(Cursor cursor) {
		Contact contact = null;
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					contact = readContact(cursor);
				}
			} finally {
				cursor.close();
			}
		}
		return contact;
	}

	/** A contactlist row; the list type column holds the contact's kind. */
	public static ContentValues toContentValues(Contact contact) {
		ContentValues values = new ContentValues();
		values.put("name", contact.name);
		values.put("number", contact.phonenum);
		values.put("type", contact.kind);
		values.put("marked", contact.isMarked() ? 1 : 0);
		values.put("locked", contact.isLocked() ? 1 : 0);
		values.put("hidden", contact.isHidden() ? 1 : 0);
		return values;
	}

	private static Contact readContact(Cursor cursor) {
		Contact contact = new Contact(cursor.getString(cursor.getColumnIndex("name")),
				cursor.getString(cursor.getColumnIndex("number")), cursor.getInt(cursor.getColumnIndex("type")));
		contact.id = cursor.getInt(cursor.getColumnIndex("id"));
		contact.setMarked(cursor.getInt(cursor.getColumnIndex("marked")) == 1);
		contact.setLocked(cursor.getInt(cursor.getColumnIndex("locked")) == 1);
		contact.setHidden(cursor.getInt(cursor.getColumnIndex("hidden")) == 1);
		return contact;
	}
}
