package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The helper for the device edition's own steps: it knows the main screen while that lives and
 * whether the launcher takes shortcuts.
 */
public class HelperFactory {
	private static final HelperFactory helper = new HelperFactory();
	private WeakReference<Activity> mainActivity;

	public static HelperFactory getHelper() {
		return helper;
	}

	public void attach(Activity activity) {
		mainActivity = new WeakReference<Activity>(activity);
	}

	public boolean isShortcutSupported() {
		return AppConfig.isShortcutEnabled();
	}

	/** Whether the caller's location is shown during calls before the user sets SHOW_LOCATION; on in this edition. */
	public boolean getShowLocationDefault() {
		return true;
	}

	/** The device edition's name shown on the about screen; this generic edition has none. */
	public String getEditionName() {
		return null;
	}
}
