/*
 * Tapping a group's action row posts what=2 to the adapter's handler, with the group index boxed
 * in obj: 0 for the first group, 1 for the second.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class GroupActionClickListener implements View.OnClickListener {
  final ContactExpandableAdapter adapter;
  private int group;

  GroupActionClickListener(ContactExpandableAdapter adapter, int group) {
    this.adapter = adapter;
    this.group = group;
  }

  @Override
  public void onClick(View view) {
    Message message = adapter.handler.obtainMessage();
    message.what = 2;
    message.obj = Integer.valueOf(group);
    adapter.handler.sendMessage(message);
  }
}
