/*
 * Confirmation handler that applies a background record through the settings activity only when
 * the dialog's positive button is pressed; other buttons leave everything unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

class ConfirmUseListener implements DialogInterface.OnClickListener {

	final SettingItemClickListener outer;

	final BackgroundRecord entry;

	ConfirmUseListener(
			SettingItemClickListener outer,
			BackgroundRecord entry) {
		this.outer = outer;
		this.entry = entry;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			SmsBackgroundSettingActivity.callApplyItem(outer.activity, entry);
		}
	}
}
