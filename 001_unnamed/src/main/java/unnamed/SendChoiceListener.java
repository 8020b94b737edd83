package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * Choice in MsgUtil.callContactFull's number list: opens the compose screen for the chosen number.
 */
final class SendChoiceListener implements DialogInterface.OnClickListener {
	final Callback callback;
	final Context context;
	final List numbers;
	final boolean reply;

	SendChoiceListener(Callback callback, Context context, List numbers, boolean reply) {
		this.callback = callback;
		this.context = context;
		this.numbers = numbers;
		this.reply = reply;
	}

	/**
	 * Negative positions are ignored. The callback fires before the compose screen opens.
	 */
	public void onClick(DialogInterface dialog, int which) {
		if (which >= 0) {
			if (callback != null) {
				callback.onComplete();
			}
			MsgUtil.sendSmsToOne(context, (String) numbers.get(which), null, reply);
		}
	}
}
