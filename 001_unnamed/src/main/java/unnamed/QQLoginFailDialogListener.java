/*
 * Dialog listener for QQLoginActivity; the first button opens the wireless settings screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class QQLoginFailDialogListener implements DialogInterface.OnClickListener {
	final QQLoginActivity activity;
	
	public QQLoginFailDialogListener(QQLoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int id) {
		switch (id) {
		case android.content.DialogInterface.BUTTON1:
			ActivityLauncher.openWirelessSettings((Context) activity);
			break;
		}
		// Runs for every button, so DialogUtil's dialog is closed both after opening settings and
		// after any other choice.
		DialogUtil.dismissDialog();
	}
}
