/*
 * Runs the call-screen refresh (104) and hide (105) requests that DesktopCallService posts to the
 * main looper, ignoring any exception they throw. Other message codes do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ControllerHandler extends Handler {

  ControllerHandler(final DesktopCallService service, Looper looper) {
    super(looper);
    owner = service;
  }

  final DesktopCallService owner;

  @Override
  public void handleMessage(Message message) {
    switch (message.what) {
      case 104:
        try {
          CallScreenSettings.refresh(AppContext.context);
        } catch (Exception e) {
        }
        break;
      case 105:
        try {
          CallScreenSettings.hide();
        } catch (Exception e) {
        }
        break;
      default:
        break;
    }
  }
}
