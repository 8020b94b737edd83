package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;
import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;
import com.tencent.qqphonebook.R;

/**
 * Opens the new-contact or add-to-contact screen for the pending number after closing the overlay.
 */
class ContactActionClickListener implements android.view.View.OnClickListener {

  ContactActionClickListener(
      final CallFloatWindow callFloatWindow) {
    this.owner =callFloatWindow;
  }

  final CallFloatWindow owner;

  @Override
  public void onClick(View v) {
    owner.removeFloatView();
    if (v.getId() == R.id.new_contact) {
      // Inserts a new contact, prefilled with the number, through the provider's content URI.
      Uri uri = ContactsProvider.getInstance().getContentUri();
      Intent intent = new Intent(Intent.ACTION_INSERT, uri);
      intent.setClass(owner.context, ContactEditActivity.class);
      intent.putExtra("phone", owner.phoneNumber);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        owner.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
          AppLog.error("MicroMsg",
              new Object[] { e });
      }
    } else if (v.getId() == R.id.insert_contact) {
      Intent intent2 = new Intent(owner.context, ContactInsertOrNewActivity.class);
      // Type set so the chooser screen deals with contact items; the number is prefilled as well.
      intent2.setType("vnd.android.cursor.item/contact");
      intent2.putExtra("phone", owner.phoneNumber);
      // Needed because the context is not an activity.
      intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        owner.context.startActivity(intent2);
      } catch (ActivityNotFoundException e) {
          AppLog.error("MicroMsg",
              new Object[] { e });
      }
    }
  }
}
