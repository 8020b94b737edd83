/*
 * Cancel-button handler that removes the call-chooser overlay from its WindowManager, ignoring any
 * exception, so a repeated tap does nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

final class ViewDismissClickListener implements android.view.View.OnClickListener {
	ViewDismissClickListener(WindowManager windowmanager, View view) {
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
