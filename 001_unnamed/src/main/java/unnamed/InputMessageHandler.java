/*
 * Two-step handler for the search bar: MSG_SHOW_INPUT hides the keyboard, and 400 ms later
 * MSG_DISMISS_INPUT makes the controller show input for its current mode.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class InputMessageHandler extends Handler {
	static final int MSG_SHOW_INPUT = 227;
	static final int MSG_DISMISS_INPUT = 226;
	final SearchBarController controller;

	InputMessageHandler(final SearchBarController controller) {
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_SHOW_INPUT:
				AppContext.hideSoftInput(controller.searchBar.getEditText());
				// The controller's handler is this same instance, because the controller creates
				// it with itself.
				controller.handler.sendEmptyMessageDelayed(MSG_DISMISS_INPUT, 400);
				break;

			case MSG_DISMISS_INPUT:
				controller.setInputVisible(false);
				break;

			default:
				break;
		}
	}
}
