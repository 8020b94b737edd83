package unnamed;

import android.os.Message;
import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

/**
 * Sends message 1 with the row's contact when a white-list entry's button is tapped.
 */
class ContactActionClickListener implements View.OnClickListener {
  final ContactExpandableAdapter adapter;
  private Contact contact;

  ContactActionClickListener(ContactExpandableAdapter expandableadapter, Contact contact1) {
    adapter = expandableadapter;
    contact = contact1;
  }

  @Override
  public void onClick(View view) {
    Message message = adapter.handler.obtainMessage();
    message.what = 1;
    message.obj = contact;
    adapter.handler.sendMessage(message);
  }
}
