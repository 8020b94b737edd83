package unnamed;

import android.content.Context;

/**
 * The application context, read as AppContext.context, AppGlobals.context and AppUtils.context;
 * PhoneBookApp sets it together with AppContext.appContext.
 */
public class AppGlobals {
	public static Context context = null;
}
