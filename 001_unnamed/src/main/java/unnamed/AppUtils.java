package unnamed;

import android.content.Context;
import android.view.View;

/**
 * AppContext under another name, with the soft-input and device helpers its callers name
 * differently.
 */
public class AppUtils extends AppContext {
	/** Address of the help page the settings screen opens. */
	private static final String HELP_URL = "http://help.example/phonebook/";

	/** Hides the soft keyboard of the given screen. */
	public static void init(Context context) {
		hideSoftInput(context);
	}

	/** Opens or closes the soft keyboard shortly after the screen has laid out. */
	public static void init() {
		toggleSoftInputDelayed();
	}

	public static void prepare(Context context) {
		init(context);
	}

	public static void hideInputMethod(Context context) {
		init(context);
	}

	public static boolean hideSoftInputFrom(View view) {
		return hideSoftInput(view);
	}

	public static String getDeviceModel() {
		return getModel();
	}

	public static String getUserAgentSuffix(Context context, int client) {
		return buildUserAgent(context, client);
	}

	public static String getHelpUrl() {
		return HELP_URL;
	}
}
