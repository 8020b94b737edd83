/*
 * Background thread that runs the message view's listener binding off the UI thread, started by
 * MessageHandler for message 0.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

class MessageLoaderThread extends Thread {

	final MessageHandler owner;

	MessageLoaderThread(MessageHandler handler, String name) {
		super(name);
		owner = handler;
	}

	public void run() {
		MessageView.invokeBindListeners(owner.view);
	}
}
