/*
 * Click listener for the dial tab that opens CallSettingActivity when the btnSetting view is
 * clicked; clicks from any other view id are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.R;

public class TabDialSettingClickListener implements View.OnClickListener {

	final TabDialActivity activity;

	public TabDialSettingClickListener(final TabDialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnSetting:
			// The explicit intent names the settings activity class and is built from the dial
			// activity, which also starts it.
			Intent intent = new Intent(activity, CallSettingActivity.class);
			activity.startActivity(intent);
			break;

		default:
			break;
		}
	}
}
