/*
 * Click listener that opens the settings activity's image picker through launchImagePicker on each
 * click of its view.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

public class SettingClickListener implements View.OnClickListener {

	final SmsBackgroundSettingActivity activity;

	public SettingClickListener(SmsBackgroundSettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.launchImagePicker();
	}
}
