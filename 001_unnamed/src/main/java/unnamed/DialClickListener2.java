package unnamed;

import android.view.View;

/**
 * Tapping the hint removes it.
 */
class DialClickListener2 implements View.OnClickListener {
	DialClickListener2(DesktopCallWindow desktopCallManager) {
		owner = desktopCallManager;
	}

	@Override
	public void onClick(View view) {
		this.owner.removeDialHint();
	}

	final DesktopCallWindow owner;
}
