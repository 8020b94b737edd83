/*
 * Handles both buttons of the shortcut confirm window. The button1 click enables the status-bar
 * icon and refreshes the shortcut. Every click then posts message defaultId carrying the dialog
 * view, so DismissHandler removes it.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import com.tencent.qqphonebook.R;

class ButtonClickListener implements View.OnClickListener {

	final ShortcutConfirmFloatingWindow floatingWindow;
	final View view;

	ButtonClickListener(ShortcutConfirmFloatingWindow owner, View view) {
		this.floatingWindow = owner;
		this.view = view;
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.button1:
			StatusBarIconHelper.setStatusBarIconEnabled(true);
			StatusBarIconHelper.refreshShortcutIfEnabled(floatingWindow.context);
			break;

		default:
			break;
		}

		// 发送消息
		Message message = floatingWindow.handler.obtainMessage();
		message.what = floatingWindow.defaultId;
		message.obj = this.view;
		floatingWindow.handler.sendMessage(message);

	}

};
