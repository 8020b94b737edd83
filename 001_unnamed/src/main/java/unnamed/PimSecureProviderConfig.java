/*
 * Holds the content URIs of an external provider and a flag telling whether that provider answers,
 * probed once when the class loads.
 */
package unnamed;

import android.net.Uri;

public class PimSecureProviderConfig {
	
	public static final Uri PROVIDER_URI = Uri.parse("content://com.tencent.qqpimsecure.contentprovider");
	public static final Uri NONE_TABLE_URI = Uri.parse("content://com.tencent.qqpimsecure.contentprovider/none_table");
	public static final Uri KEYWORD_URI = Uri.parse("content://com.tencent.qqpimsecure.contentprovider/keyword");
	public static final Uri SETTINGS_URI = Uri.parse("content://com.tencent.qqpimsecure.contentprovider/settings");
	/**
	 * Declared after the URIs because static initializers run in text order and the probe needs
	 * NONE_TABLE_URI. AppContext.appContext must be set before this class loads.
	 */
	public static boolean providerAvailable = checkProviderAvailable();

	/** Build switch: SMS from strangers are filtered too; the interception screens then say so after the mode. */
	public static boolean filterStrangerSms = false;
	
	/**
	 * Also overwrites providerAvailable, so a later call re-probes. A null type for none_table
	 * counts as unavailable.
	 */
	public static boolean checkProviderAvailable() {
		if (new ContentHelper(AppContext.appContext).getType(PimSecureProviderConfig.NONE_TABLE_URI) == null) {
			providerAvailable = false;
		} else {
			providerAvailable = true;
		}
		return providerAvailable;
	}
}
