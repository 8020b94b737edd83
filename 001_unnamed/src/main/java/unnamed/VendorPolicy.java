/*
 * Contract for per-vendor behaviour: two capability checks, a welcome prompt shown on an activity,
 * and a vendor name.
 */
package unnamed;

import android.app.Activity;

public interface VendorPolicy {
	boolean isEnabled();

	boolean isSupported();

	void showWelcome(Activity activity);

	String getVendorName();
}
