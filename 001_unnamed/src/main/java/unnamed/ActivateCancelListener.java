/*
 * Dialog button handler for the activation confirm dialog. On the positive button it may record a
 * report event, then reopens the activation prompt with no pending target activity; any other
 * button does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Date;

final class ActivateCancelListener implements DialogInterface.OnClickListener {
	final int actionId;
	final Context context;

	ActivateCancelListener(int actionId, Context context) {
		this.actionId = actionId;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				// Only this one action id records the report event; every other id goes straight
				// to the prompt.
				if (actionId == 2131165981) {
					ReportSettings.getInstance().recordEvent(10176, ReportKey.ACTIVATEQXIN_FROM_PERSONALCARD, 1, new Date().getTime(), false);
				}
				StartupRouter.targetActivity = null;
				StartupRouter.showActivatePrompt(context);
				return;
			default:
				break;
		}
	}
}
