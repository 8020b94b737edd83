/*
 * Toggles a blocking checkbox on click and stores the new state under a preference key chosen by
 * the view id, so ContactDialogs can read it back when it builds an edit dialog.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;
import com.tencent.qqphonebook.R;

class CheckBoxClickListener implements View.OnClickListener {
	final ContactDialogs owner;

	CheckBoxClickListener(ContactDialogs owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		boolean isChecked = ((CheckBoxView) view).isChecked();
		ConfigStore preferences = ConfigManager.getInstance().getPreferences();
		// Views with any other id are toggled, but nothing is stored.
		if (view.getId() == R.id.for_call_blocking_cb) {
			preferences.putBoolean("ENABLE_BLOCKING_CALL_CHECKED", !isChecked);
		} else if (view.getId() == R.id.for_sms_blocking_cb) {
			preferences.putBoolean("ENABLE_BLOCKING_SMS_CHECKED", !isChecked);
		}
		((CheckBoxView) view).setChecked(!isChecked);
	}
}
