package unnamed;

import android.os.Bundle;

/**
 * Turns the platform lifecycle steps into DelegateCallbacks hooks. The cores differ in when the
 * post-create hook runs.
 */
public interface DelegateCore {
	void create(Bundle savedInstanceState);

	void postCreate(Bundle savedInstanceState);

	void start();

	void restart();

	void resume();

	void postResume();

	void pause();

	void stop();

	void destroy();

	void saveState(Bundle outState);
}
