/*
 * Dismisses the owning popup on any touch of its content, and returns false so the touch still
 * reaches the views below.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
	final GroupSelectPopup owner;

	PopupTouchListener(GroupSelectPopup groupselectpopup) {
		this.owner = groupselectpopup;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		this.owner.dismiss();
		return false;
	}
}
