/*
 * Gives the edit dialog's negative button a listener that does nothing when clicked.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
	final ContactDialogs owner;

	public CancelClickListener(ContactDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
