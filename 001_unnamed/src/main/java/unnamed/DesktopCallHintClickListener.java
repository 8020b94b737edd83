/*
 * Removes the hint window when it is tapped; removeDialHint tolerates a hint that is already gone.
 */
package unnamed;

import android.view.View;

class DesktopCallHintClickListener implements View.OnClickListener {
	DesktopCallHintClickListener(DesktopCallWindow desktopCallManager) {
		owner = desktopCallManager;
	}

	@Override
	public void onClick(View view) {
		this.owner.removeDialHint();
	}

	final DesktopCallWindow owner;
}
