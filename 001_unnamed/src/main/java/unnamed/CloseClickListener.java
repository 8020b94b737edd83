/*
 * Click listener that takes its owning FloatingWindow off the screen by calling its dismiss
 * method.
 */
package unnamed;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final FloatingWindow owner;

	CloseClickListener(FloatingWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		this.owner.dismiss();
	}
}
