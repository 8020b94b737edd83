/*
 * Dialog list handler that passes the chosen item to PhoneFormatter.handleNumber and dismisses the
 * dialog on every click.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class DialItemActionListener implements DialogInterface.OnClickListener {

	final TabDialActivity activity;

	final String[] items;

	public DialItemActionListener(final TabDialActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface di, int which) {
		// Negative which values are dialog buttons and have no item, so only a row choice reaches
		// the formatter.
		if (which >= 0) {
			PhoneFormatter.handleNumber(activity, items[which]);
		}
		di.dismiss();
	}

}
