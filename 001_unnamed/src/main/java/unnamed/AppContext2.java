package unnamed;

import android.content.Context;

/**
 * AppContext under the name the sync SDK uses (context, appContext, getModel, getManufacturer).
 */
public class AppContext2 extends AppContext {

	public static String getImei(Context context) {
		return getImei();
	}

	/** @param isCache whether the lookup logs its steps (see resolveImei) */
	public static String getImei(boolean isCache) {
		return resolveImei(isCache);
	}
}
