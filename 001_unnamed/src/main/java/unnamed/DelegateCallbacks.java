package unnamed;

import android.os.Bundle;

/**
 * The lifecycle hooks a delegate-based activity receives from its ActivityDelegate, one for each
 * step of the platform lifecycle, plus the post-create and post-resume steps.
 */
public interface DelegateCallbacks {
	void onActivityCreate(Bundle savedInstanceState);

	void onActivityPostCreate(Bundle savedInstanceState);

	void onActivityStart();

	void onActivityRestart();

	void onActivityResume();

	void onActivityPostResume();

	void onActivityPause();

	void onActivityStop();

	void onActivityDestroy();

	void onActivitySaveState(Bundle outState);
}
