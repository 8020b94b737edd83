/*
 * Handles the action window's OK button: it reschedules the refresh, removes the action window,
 * disables the dial but keeps it visible, then turns off the call mode for the current screen
 * type.
 */
package unnamed;

import android.view.View;

class ActionOkListener implements View.OnClickListener {
    ActionOkListener(DesktopCallWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.desktopCallService.removeRefreshMessages();
        owner.desktopCallService.scheduleRefresh();
        owner.removeActionWindow();
        owner.dialView.setDialEnabled(false);
        owner.dialView.setDialVisible(true);
        owner.resetCallMode();
    }

    final DesktopCallWindow owner;
}
