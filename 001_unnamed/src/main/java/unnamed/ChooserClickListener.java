/*
 * Dialog click handler for the multi-number call chooser: a list item runs the optional callback,
 * then calls the chosen number, with any SIM choice shown as a dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

final class ChooserClickListener implements android.content.DialogInterface.OnClickListener {
	ChooserClickListener(Callback dialCallback, Context dialContext, List numberList) {
		callback = dialCallback;
		context = dialContext;
		numbers = numberList;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Button clicks arrive with negative which values, so they never call anything.
		if (which >= 0) {
			if (callback != null) {
				callback.onComplete();
			}
			PhoneFormatter.callNumber(context, false, (String) numbers.get(which), false);
		}
	}

	final Callback callback;
	final Context context;
	final List numbers;
}
