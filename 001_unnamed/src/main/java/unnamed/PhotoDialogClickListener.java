/*
 * Click handler for the photo-saving dialog; the positive button sets the cancelled flag on the
 * photo task's current upload handle.
 */
package unnamed;

import android.content.DialogInterface;

final class PhotoDialogClickListener implements android.content.DialogInterface.OnClickListener {

    PhotoDialogClickListener(SavePersonalPhotoTask task) {
        owner = task;
    }


	@Override
	public void onClick(DialogInterface dialog, int which) {
		// uploadHandle stays null until uploadPhoto creates it, so an early click flags nothing.
		if (which == android.content.DialogInterface.BUTTON_POSITIVE && owner.uploadHandle != null) {
			owner.uploadHandle.cancelled = true;
		}
		if(!DialogUtil.isDialogShowing()) {
			DialogUtil.dismissDialog();
		}
	}

	final SavePersonalPhotoTask owner;
}
