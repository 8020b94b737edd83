/*
 * Toggling a call or SMS checkbox writes the new state into the row's contact, then posts what=0
 * with that contact to the adapter's handler. A kind of 0 sets the calling flag and 1 sets the SMS
 * flag; any other kind only posts the message.
 */
package unnamed;

import android.os.Message;
import android.widget.CompoundButton;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

class ContactCheckChangeListener implements
    android.widget.CompoundButton.OnCheckedChangeListener {
  final ContactExpandableAdapter adapter;
  private Contact contact;
  private int kind;

  ContactCheckChangeListener(ContactExpandableAdapter expandableAdapter, Contact contact, int kind) {
    adapter = expandableAdapter;
    this.contact = contact;
    this.kind = kind;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    switch (kind) {
      case 0:
        contact.enableForCalling = isChecked;
        break;
      case 1:
        contact.enableForSMS = isChecked;
        break;
    }

    Message message = adapter.handler.obtainMessage();
    message.what = 0;
    message.obj = contact;
    adapter.handler.sendMessage(message);
  }
}
