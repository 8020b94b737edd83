/*
 * When a keyword's delete button is tapped, posts what=0 with the row position boxed as an Integer
 * to the list adapter's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class KeywordDeleteClickListener implements View.OnClickListener {
  final KeywordListAdapter adapter;
  private int position;

  KeywordDeleteClickListener(KeywordListAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Message message = adapter.handler.obtainMessage();
    message.what = 0;
    message.obj = Integer.valueOf(position);
    adapter.handler.sendMessage(message);
  }
}
