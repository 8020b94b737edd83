/*
 * Runs on the main looper whatever msg.what is. It stores the number that CheckCallLogTask put in
 * msg.obj and shows the add-contact prompt.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FloatWindowHandler extends Handler {

  FloatWindowHandler(final CallFloatWindow callFloatWindow, Looper looper) {
    super(looper);
    owner = callFloatWindow;
  }

  final CallFloatWindow owner;

  public void handleMessage(Message msg) {
    owner.phoneNumber = (String)msg.obj;
    owner.showAddContactWindow();
  }
}
