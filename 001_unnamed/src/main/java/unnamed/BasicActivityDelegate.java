package unnamed;

import android.app.Activity;

/**
 * The delegate that hands every step straight to its core.
 */
public class BasicActivityDelegate extends ActivityDelegate {

	public BasicActivityDelegate(Activity activity, DelegateCore core) {
		super(activity, core);
	}
}
