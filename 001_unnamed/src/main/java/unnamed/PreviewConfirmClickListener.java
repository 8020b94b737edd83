/*
 * Click listener that commits the chosen background through the preview activity's static
 * commitBackground helper each time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundPreviewActivity;

public class PreviewConfirmClickListener implements View.OnClickListener {

	final SmsBackgroundPreviewActivity activity;

	public PreviewConfirmClickListener(SmsBackgroundPreviewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		SmsBackgroundPreviewActivity.commitBackground(activity);
	}
}
