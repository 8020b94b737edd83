/*
 * Dialog list handler that runs the activity's leave step and opens an SMS to the chosen item,
 * then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class DialChoiceListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	final String[] items;

	public DialChoiceListener(final TabDialActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Negative which values are dialog buttons, not rows, so they only dismiss.
		if (which >= 0) {
			activity.beforeLeave();
			MsgUtil.sendSmsToOne(activity,items[which],null,false);
		}
		dialog.dismiss();
	}
}
