/*
 * Dismisses the tip popup on any key event and returns false, leaving the event unconsumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class TipKeyListener implements android.view.View.OnKeyListener {
	final TipPopup tip;
	
	TipKeyListener(TipPopup tipPopup) {
		tip = tipPopup;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		tip.dismiss();
		return false;
	}
}
