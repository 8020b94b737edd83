package unnamed;

import android.app.Activity;

/**
 * The activity a delegate core drives: the core calls the hooks through it and asks it whether
 * the activity is still alive.
 */
public class ActivityHost {
	private final Activity activity;

	public ActivityHost(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public DelegateCallbacks getCallbacks() {
		return (DelegateCallbacks) activity;
	}

	/** A hook that finished the activity stops the steps that would follow it. */
	public boolean isFinishing() {
		return activity.isFinishing();
	}
}
