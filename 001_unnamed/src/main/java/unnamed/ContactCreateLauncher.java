/*
 * Builds an explicit intent to ContactInsertOrNewActivity that carries the phone number and photo,
 * and starts it. It returns false, after logging, when no activity can handle the intent.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Contacts;

import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

/**
 * Opens the new-contact screen for a phone number.
 */
public final class ContactCreateLauncher extends PhoneFormatter {

	public static boolean launch(Context ctx, String phoneNumber, String contactName, Bitmap bitmap) {
		boolean result = true;
		// Create the contact intent
		Intent i = new Intent(ctx, ContactInsertOrNewActivity.class);
		i.setType("vnd.android.cursor.item/contact");
		i.putExtra("phone", phoneNumber);
		i.putExtra("photo", bitmap);

		// A null name, or a name equal to the number (for example both "5551234"), adds no NAME
		// extra.
		if (contactName != null
				&& !contactName.equals(phoneNumber)) {
			i.putExtra(Contacts.Intents.Insert.NAME, contactName);
		}
		try {
			ctx.startActivity(i);
		} catch (ActivityNotFoundException ex) {
			// The missing-activity failure is reported through the return value and does not
			// propagate to the caller.
			result = false;
			Logger.log("MicroMsg", new Object[]{ex});
		}
		return result;
	}
}
