/*
 * Gives the remove dialog's negative button a listener that does nothing when clicked.
 */
package unnamed;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnClickListener {
	final ContactDialogs owner;

	NoOpCancelListener(ContactDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
