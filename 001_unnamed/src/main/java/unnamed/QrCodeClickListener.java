/*
 * Click handler that shows or hides the share action sheet of a ShowQRCodeActivity, dropped down
 * from the clicked view.
 */
package unnamed;

import android.view.View;

import com.google.zxing.client.android.ShowQRCodeActivity;

public class QrCodeClickListener implements View.OnClickListener {
	final ShowQRCodeActivity activity;

	public QrCodeClickListener(ShowQRCodeActivity activity) {
		this.activity = activity;
	}

	// builds the menu on first click, then toggles it
	@Override
	public void onClick(View view) {
		if (this.activity.actionSheet == null) {
			ShowQRCodeActivity.showShareMenu(this.activity);
		}

		// Each later click flips the existing sheet between shown and dismissed.
		if (this.activity.actionSheet.isShowing())
			this.activity.actionSheet.dismiss();
		else
			this.activity.actionSheet.showAsDropDown(view, 0, 0);
	}
}
