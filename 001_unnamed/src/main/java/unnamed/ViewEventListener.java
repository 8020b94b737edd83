package unnamed;

import android.view.View;

/**
 * Told of an event on one of the screen's views.
 */
public interface ViewEventListener {
	void onViewEvent(View v);
}
