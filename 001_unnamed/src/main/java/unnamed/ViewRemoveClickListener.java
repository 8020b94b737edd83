/*
 * Cancel-button handler that removes the SIM-choice overlay view from its WindowManager;
 * exceptions are swallowed, so a second tap does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

final class ViewRemoveClickListener implements android.view.View.OnClickListener {
	ViewRemoveClickListener(WindowManager windowmanager, View view)	{
		wm = windowmanager;
		rootView = view;
	}

	public void onClick(View view) {
		try {
			wm.removeView(rootView);
		} catch (Exception exception) {
		}
	}

	final WindowManager wm;
	final View rootView;
}
