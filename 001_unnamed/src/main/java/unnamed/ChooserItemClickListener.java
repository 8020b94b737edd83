/*
 * Item handler for the overlay call chooser: it removes the overlay window, then calls the tapped
 * number with useDialog false, so any SIM choice also appears as an overlay.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import java.util.List;

final class ChooserItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	ChooserItemClickListener(WindowManager windowManager, View view, Context dialContext, List numberList) {
		wm = windowManager;
		rootView = view;
		context = dialContext;
		numbers = numberList;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		try {
			// A failed removeView is swallowed, so an overlay that is already detached never
			// blocks the call.
			wm.removeView(rootView);
		} catch (Exception exception) {
		}
		PhoneFormatter.callNumberWithOptions(context, false, (String) numbers.get(position), false, false, false);
	}

	final WindowManager wm;
	final View rootView;
	final Context context;
	final List numbers;
}
