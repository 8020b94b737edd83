/*
 * Confirmation handler for queueing a background record: on the positive button it appends the
 * record to the activity's cached list, marks it selected and refreshes the grid; any other button
 * does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.SmsBackgroundSettingActivity;

class ConfirmSelectListener implements DialogInterface.OnClickListener {

	final SettingItemClickListener outer;

	final BackgroundRecord entry;

	ConfirmSelectListener(SettingItemClickListener outer,
			BackgroundRecord entry) {
		this.outer = outer;
		this.entry = entry;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			SmsBackgroundSettingActivity.getCachedList(outer.activity).add(
					entry);
			entry.setSelected(true);
			SmsBackgroundSettingActivity.callRefreshGrid(outer.activity);
		}
	}
}
