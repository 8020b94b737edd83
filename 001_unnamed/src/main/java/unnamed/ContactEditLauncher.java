package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Contacts;

import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

/**
 * Opens the insert-or-edit contact screen for a phone number.
 */
public final class ContactEditLauncher extends PhoneFormatter {

	/**
	 * Returns false when no activity can handle the intent; the failure is logged rather than
	 * thrown.
	 */
	public static boolean launch(Context ctx, String phoneNumber, String contactName, Bitmap bitmap) {
		boolean result = true;
		// Create the contact intent
		Intent i = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		i.setClass(ctx, ContactInsertOrNewActivity.class);
		i.setType(Contacts.People.CONTENT_ITEM_TYPE);
		i.putExtra("phone", phoneNumber);
		i.putExtra("photo", bitmap);

		// The name extra is skipped when it is null or just repeats the number, so the number is
		// not stored as the contact's name.
		if (contactName != null
				&& !contactName.equals(phoneNumber)) {
			i.putExtra(Contacts.Intents.Insert.NAME, contactName);
		}
		try {
			ctx.startActivity(i);
		} catch (ActivityNotFoundException ex) {
			// If no activity is found, then we return false;
			result = false;
			Logger.log("MicroMsg", new Object[]{ex});
		}
		return result;
	}
}
