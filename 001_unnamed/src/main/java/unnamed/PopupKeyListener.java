/*
 * Dismisses the owning popup on any key event, and returns false so the event still reaches normal
 * handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class PopupKeyListener implements View.OnKeyListener {
	final GroupSelectPopup owner;

	PopupKeyListener(GroupSelectPopup owner) {
		this.owner = owner;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		this.owner.dismiss();
		return false;
	}
}
