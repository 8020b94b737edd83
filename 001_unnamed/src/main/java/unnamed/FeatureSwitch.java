package unnamed;

/**
 * The update flow-control switch: when on, install and download go through an update check first
 * (InstallPromptListener, DownloadPromptListener); AppContext reports it in the device info.
 * Off unless the app turns it on.
 */
public class FeatureSwitch {
	private static boolean enabled = false;

	public static boolean isEnabled() {
		return enabled;
	}
}
