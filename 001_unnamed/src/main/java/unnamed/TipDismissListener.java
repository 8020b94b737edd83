/*
 * On a click, dismisses the tip popup first, then forwards the click to its click listener when
 * one is set.
 */
package unnamed;

import android.view.View;

class TipDismissListener implements android.view.View.OnClickListener {
	final TipPopup tip;
	
	TipDismissListener(TipPopup tipPopup) {
		tip = tipPopup;
	}

	@Override
	public void onClick(View view) {
		tip.dismiss();
		if (tip.clickListener != null) {
			tip.clickListener.onClick(view);
		}
	}
}
