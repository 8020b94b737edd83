/*
 * Dialog click handler that marks the dial activity's call logs as read through its call log
 * manager, but only for the positive button; other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class ClearMissCallListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	public ClearMissCallListener(final TabDialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.callLogManager.markCallLogsRead();
		}
	}

}
