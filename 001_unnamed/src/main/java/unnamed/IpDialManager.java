package unnamed;

import android.content.BroadcastReceiver;

/**
 * Puts the IP prefix in front of a number when the IP dialing settings ask for it.
 */
public class IpDialManager {
	private static IpDialManager instance;

	public static synchronized IpDialManager getInstance() {
		if (instance == null) {
			instance = new IpDialManager();
		}
		return instance;
	}

	/** The number with the prefix, or null when the number is dialed as it is. */
	public String toIpNumber(String number) {
		IpCallSettings settings = IpCallSettings.getInstance();
		if (!settings.isIpCall(number)) {
			return null;
		}
		return settings.getIpNumber() + number;
	}

	/** Dials the prefixed number instead: sets it as the outgoing-call broadcast's result; null leaves the call as it is. */
	public void attachCallback(String ipNumber, BroadcastReceiver receiver) {
		if (ipNumber != null) {
			receiver.setResultData(ipNumber);
		}
	}
}
