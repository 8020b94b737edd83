package unnamed;

import android.os.Handler;

import java.util.List;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class DelayedFetchRunnable implements Runnable {

	final PersonalCardEditActivity activity;

	public DelayedFetchRunnable(PersonalCardEditActivity outer) {
		this.activity = outer;
	}

	/**
	 * Stores the loaded signatures in the screen's list, then sends message 2 to the UI handler 500 ms later.
	 */
	public void run() {
		List signatures = PersonalCardEditActivity.getSignatureList(activity);
		signatures.clear();
		signatures.addAll(PersonalCardEditActivity.getDataLoader(activity).getData());
		Handler h = PersonalCardEditActivity.getUiHandler(activity);
		h.sendEmptyMessageDelayed(2,
				500L);
	}
}
