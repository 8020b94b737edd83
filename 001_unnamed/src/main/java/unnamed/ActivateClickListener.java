/*
 * Positive-button handler for the activation confirm dialog. It records a report event chosen by
 * the string resource id the dialog was built with, stores the target class in StartupRouter, and
 * then shows the activation prompt; other buttons do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;
import com.tencent.qqphonebook.R;

final class ActivateClickListener implements DialogInterface.OnClickListener {
	final int actionId;
	final Class targetClass;
	final Context context;

	ActivateClickListener(int actionId, Class targetClass, Context context) {
		this.actionId = actionId;
		this.targetClass = targetClass;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				if (actionId == R.string.note_land_qxin_friend) {
					ReportSettings.getInstance().recordEvent(10181, ReportKey.ACTIVATEQXIN_FROM_PENGYOU, 1, new Date().getTime(), false);
				} else if (actionId == R.string.activate_creat_title || actionId == R.string.activate_edit_title || actionId == R.string.activate_activate_title || actionId == R.string.dialog_activate_qxin_name_title) {
					ReportSettings.getInstance().recordEvent(10176, ReportKey.ACTIVATEQXIN_FROM_PERSONALCARD, 1, new Date().getTime(), false);
				}
				// Stored in the static before the prompt so that
				// StartupRouter.launchPendingContact, which reads it, can open this class later.
				StartupRouter.targetActivity = targetClass;
				StartupRouter.showActivatePrompt(context);
				return;
			default:
				break;
		}
	}
}
