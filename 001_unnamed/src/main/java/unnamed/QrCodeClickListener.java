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
		if (this.activity.a == null) {
			ShowQRCodeActivity.a(this.activity);
		}

		if (this.activity.a.isShowing())
			this.activity.a.dismiss();
		else
			this.activity.a.show(view, 0, 0);
	}
}
