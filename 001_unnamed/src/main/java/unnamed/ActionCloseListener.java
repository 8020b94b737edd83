/*
 * Handles the action window's close button: it restarts the service's scheduled refresh, then
 * removes the action window and leaves the call mode unchanged.
 */
package unnamed;

import android.view.View;

class ActionCloseListener implements View.OnClickListener {
	ActionCloseListener(DesktopCallWindow dialWindow) {
		this.owner = dialWindow;
	}

	@Override
	public void onClick(View view) {
		this.owner.desktopCallService.removeRefreshMessages();
		this.owner.desktopCallService.scheduleRefresh();
		this.owner.removeActionWindow();
	}

	final DesktopCallWindow owner;
}
