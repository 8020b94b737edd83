/*
 * Runs on the looper it is given and, for message what 0, removes the view carried in obj from the
 * floating window's WindowManager, logging any exception instead of propagating it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class DismissHandler extends Handler {

	final ShortcutConfirmFloatingWindow floatingWindow;

	DismissHandler(ShortcutConfirmFloatingWindow window, Looper looper) {
		super(looper);
		floatingWindow = window;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			View view = null;

			try {
				view = (View) message.obj;
				if (view != null) {
					floatingWindow.windowManager.removeView(view);
				}

			} catch (Exception exception) {
				Logger.e("dev", exception);
			}
			break;
		}
	}
}
