/*
 * Applies the text carried in each message to the owner's message view on this handler's Looper
 * thread, then asks the window manager to lay out the root again. The null checks drop updates
 * that arrive before show has created the views. Any exception from the update, such as one caused
 * by a root that is no longer attached, is printed instead of propagating.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;

class FloatingWindowHandler extends Handler {
	final FloatingWindow owner;

	FloatingWindowHandler(FloatingWindow owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case FloatingWindow.MSG_SIMPLE_TEXT:
			try {
				String text = (String) msg.obj;
				if (null != this.owner.messageView
						&& null != this.owner.windowManager
						&& null != this.owner.rootView) {
					this.owner.messageView.setText(text);
					this.owner.windowManager.updateViewLayout(
							this.owner.rootView, this.owner.layoutParams);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case FloatingWindow.MSG_SPANNEE_TEXT:
			try {
				SpannableStringBuilder text = (SpannableStringBuilder) msg.obj;
				if (null != this.owner.messageView
						&& null != this.owner.windowManager
						&& null != this.owner.rootView) {
					this.owner.messageView.setText(text);
					this.owner.windowManager.updateViewLayout(
							this.owner.rootView, this.owner.layoutParams);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
