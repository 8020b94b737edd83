/*
 * Gives the clear-all dialog's negative button a listener that does nothing when clicked.
 */
package unnamed;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final ContactDialogs owner;

	DismissClickListener(ContactDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
