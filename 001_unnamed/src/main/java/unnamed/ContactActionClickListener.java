/*
 * Handles taps in one of two modes, chosen by the constructor used. With an adapter, it posts a
 * message with what=1 and this contact to the adapter's handler. With a float window, it removes
 * that window's overlay and starts a contact screen for the window's stored phone number. Only one
 * of adapter and owner is ever set, and onClick picks its path by checking owner.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.ui.contact.ContactEditActivity;
import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;
import com.tencent.qqphonebook.R;

/**
 * Sends message 1 with the row's contact when a white-list entry's button is tapped.
 * Made for a CallFloatWindow, it opens the new-contact or add-to-contact screen for the pending
 * number after closing the overlay.
 */
class ContactActionClickListener implements View.OnClickListener {
  final ContactExpandableAdapter adapter;
  private Contact contact;

  /**
   * Adapter mode: owner stays null, so onClick takes the message path.
   */
  ContactActionClickListener(ContactExpandableAdapter expandableAdapter, Contact contact) {
    adapter = expandableAdapter;
    this.contact = contact;
    owner = null;
  }

  /**
   * Float-window mode: adapter stays null, so onClick must leave before it reaches
   * adapter.handler.
   */
  ContactActionClickListener(
      final CallFloatWindow callFloatWindow) {
    this.owner =callFloatWindow;
    adapter = null;
  }

  final CallFloatWindow owner;

  @Override
  public void onClick(View view) {
    if (owner != null) {
      onFloatWindowClick(view);
      return;
    }
    Message message = adapter.handler.obtainMessage();
    message.what = 1;
    message.obj = contact;
    adapter.handler.sendMessage(message);
  }

  private void onFloatWindowClick(View v) {
    // The overlay is removed on every tap, even when the view id matches neither button.
    owner.removeFloatView();
    if (v.getId() == R.id.new_contact) {
      Uri uri = ContactsProvider.getInstance().getContentUri();
      Intent intent = new Intent(Intent.ACTION_INSERT, uri);
      intent.setClass(owner.context, ContactEditActivity.class);
      intent.putExtra("phone", owner.phoneNumber);
      // NEW_TASK is needed because the launch uses a stored context, which need not be an
      // activity.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        owner.context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
          // A missing target activity is only logged, and the overlay stays removed.
          Logger.error("MicroMsg",
              new Object[] { e });
      }
    } else if (v.getId() == R.id.insert_contact) {
      Intent insertIntent = new Intent(owner.context, ContactInsertOrNewActivity.class);
      // The item type and the phone extra tell the chooser screen what to add.
      insertIntent.setType("vnd.android.cursor.item/contact");
      insertIntent.putExtra("phone", owner.phoneNumber);
      insertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      try {
        owner.context.startActivity(insertIntent);
      } catch (ActivityNotFoundException e) {
          Logger.error("MicroMsg",
              new Object[] { e });
      }
    }
  }
}
