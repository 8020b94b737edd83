/*
 * Handler that starts the Intent carried in a message's obj through the owning
 * MessageForwardHelper's context when what is 1; other messages are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StartActivityHandler extends Handler {
	final MessageForwardHelper owner;

	StartActivityHandler(MessageForwardHelper mMessageForwardHelper) {
		owner = mMessageForwardHelper;

	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.context.startActivity((Intent) msg.obj);
			break;

		default:
			break;
		}
	}

}
