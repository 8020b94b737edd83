package unnamed;

import android.os.Handler;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

public class DelayedFetchRunnable implements Runnable {

	final PersonalCardEditActivity activity;

	public DelayedFetchRunnable(PersonalCardEditActivity outer) {
		this.activity = outer;
	}

	/**
	 * Stores the loaded photo bytes, then sends message 2 to the UI handler 500 ms later.
	 */
	public void run() {
		PersonalCardEditActivity.setPhotoBytes(activity, PersonalCardEditActivity.getDataLoader(activity).getData());
		Handler h = PersonalCardEditActivity.getUiHandler(activity);
		h.sendEmptyMessageDelayed(2,
				500L);
	}
}
