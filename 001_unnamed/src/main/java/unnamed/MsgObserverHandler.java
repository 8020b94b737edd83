/*
 * Main-looper handler whose message 0 runs the owner's message sync, so each debounced sync from
 * MsgDataObserver runs on that looper's thread; other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MsgObserverHandler extends Handler {
	final AppDataObserver owner;

	MsgObserverHandler(AppDataObserver observer, Looper looper) {
		super(looper);
		this.owner = observer;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			if (this.owner.msgObserver != null)
				this.owner.msgObserver.runMsgSync();
			break;
		}
	}
}
