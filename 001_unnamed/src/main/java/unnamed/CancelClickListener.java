package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the dialog without saving; the copied contact is simply discarded.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final ContactDialogs owner;

	CancelClickListener(ContactDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
