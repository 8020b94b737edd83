/*
 * Dismisses the owning popup's window on any key event and returns false, leaving it unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class ActionPopupKeyListener implements View.OnKeyListener {
	final ActionPopup popup;

	ActionPopupKeyListener(ActionPopup actionPopup) {
		popup = actionPopup;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		popup.popupWindow.dismiss();
		return false;
	}
}
