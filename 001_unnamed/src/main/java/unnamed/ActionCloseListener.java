package unnamed;

import android.view.View;

/**
 * Same reset as OK, but the dial and the prompt setting are left unchanged.
 */
class ActionCloseListener implements View.OnClickListener {
	ActionCloseListener(DesktopCallWindow dialWindow) {
		this.owner = dialWindow;
	}

	@Override
	public void onClick(View view) {
		this.owner.desktopCallService.resetState();
		this.owner.desktopCallService.saveState();
		this.owner.removeActionWindow();
	}

	final DesktopCallWindow owner;
}
