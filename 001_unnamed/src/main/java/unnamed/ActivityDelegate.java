package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * What a delegate-based activity forwards its lifecycle to. It keeps the step the activity is in
 * and hands each step to its DelegateCore.
 */
public abstract class ActivityDelegate {
	protected final Activity activity;
	protected final DelegateCore core;
	private boolean resumed;

	protected ActivityDelegate(Activity activity, DelegateCore core) {
		this.activity = activity;
		this.core = core;
	}

	public Activity getActivity() {
		return activity;
	}

	public boolean isResumed() {
		return resumed;
	}

	public void onCreate(Bundle savedInstanceState) {
		core.create(savedInstanceState);
	}

	public void onPostCreate(Bundle savedInstanceState) {
		core.postCreate(savedInstanceState);
	}

	public void onStart() {
		core.start();
	}

	public void onRestart() {
		core.restart();
	}

	public void onResume() {
		resumed = true;
		core.resume();
	}

	public void onPostResume() {
		core.postResume();
	}

	public void onPause() {
		resumed = false;
		core.pause();
	}

	public void onStop() {
		core.stop();
	}

	public void onDestroy() {
		core.destroy();
	}

	public void onSaveInstanceState(Bundle outState) {
		core.saveState(outState);
	}
}
