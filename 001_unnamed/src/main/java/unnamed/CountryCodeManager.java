/*
 * Chooses the country the app treats as home and keeps its CountryInfo. The constructor uses the
 * saved COUNTRY_CODE setting, or detects a code from the SIM when that setting is empty.
 * saveCountryCode stores a new code and selects it. selectCountry treats "CN" as home and any
 * other code as overseas, looks that code up in the overseas_country_codes array, and falls back
 * to a China entry when nothing is set. getAllCountries and getCountryMap parse the same array
 * again on every call.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import com.tencent.qqphonebook.R;

public final class CountryCodeManager {
	private static CountryCodeManager			instance;

	private boolean								overseas;
	private CountryInfo							countryInfo;

	public static CountryCodeManager getInstance() {
		if (instance == null) {
			synchronized (CountryCodeManager.class) {
				if (instance == null) {
					instance = new CountryCodeManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The next getInstance call builds a new manager, which reads the saved code again.
	 */
	public static void resetInstance() {
		if (instance != null) {
			instance = null;
		}
	}

	private CountryCodeManager() {
		String countryCode = ConfigManager.getInstance().getCommonSettings().getString(
				"COUNTRY_CODE");
		selectCountry(TextUtils.isEmpty(countryCode) ? detectCountryCode()
				: countryCode);

	}

	public void saveCountryCode(String countryCode) {
		if (TextUtils.isEmpty(countryCode)) {
		}
		ConfigManager.getInstance().getCommonSettings().putString(
				"COUNTRY_CODE",
				countryCode);
		selectCountry(countryCode);
	}

	private String detectCountryCode() {
		TelephonyManager manager = (TelephonyManager) AppContext
				.context.getSystemService(Context.TELEPHONY_SERVICE);

		final boolean hasDualSim = DualSimManager.getInstance().isDualSim();
		ArrayList list;
		
		int simSlot = -1;
		if (DualSimManager.getInstance().getSimCount() > 1
				&& !hasDualSim
				&& (list = DualSimManager.getInstance().getSimInfoList()) != null
				&& list.size() != 0)
			simSlot = (Integer) list.get(0);

		String slotId;
		if (simSlot == -1 && ( TextUtils.isEmpty(DualSimManager.getInstance().getSimIccId(simSlot))
				|| "000000000000000".equals(PhoneFormatter.getSubscriberId(AppContext
						.context))))
			slotId = manager.getSubscriberId();
		else
			slotId = DualSimManager.getInstance().getSimIccId(simSlot);

		// IMSIs starting with 460 belong to mainland China
		String code = (slotId != null && !slotId.startsWith("460") ? manager
				.getSimCountryIso() : "CN").toUpperCase();
		// A null ID, an ID starting with 460, or an empty SIM country ISO all give "CN". For
		// example, an ID starting with 310 and the ISO "us" give "US".
		return TextUtils.isEmpty(code) ? "CN" : code;
	}

	/**
	 * A non-CN code that is missing from the array sets overseas to true but keeps the previous
	 * countryInfo, or the China default if there was none. A null code leaves overseas unchanged.
	 */
	private void selectCountry(String oeriginal) {

		if (oeriginal != null) {
			this.overseas = !"CN".equals(oeriginal);
			if (!overseas) {
				countryInfo = null;
			}

			if (overseas) {
				String[] items = AppContext.context.getResources()
						.getStringArray(R.array.overseas_country_codes);
				for (int i = 0; i < items.length; i++) {
					CountryInfo info = parseCountry(items[i]);
					if (info != null
							&& oeriginal.equals(info.getIsoCode())) {
						countryInfo = info;
						break;
					}
				}
			}
		}

		if (countryInfo == null) {
			countryInfo = new CountryInfo();
			countryInfo.setIsoCode("CN");
			countryInfo.setCountryName("China");
			countryInfo.setCountryCode("86");
		}
	}

	public boolean isOverseas() {
		return overseas;
	}

	public ArrayList getAllCountries() {
		ArrayList list = new ArrayList();
		String[] items = AppContext.context.getResources()
				.getStringArray(R.array.overseas_country_codes);
		for (int i = 0; i < items.length; i++) {
			CountryInfo info = parseCountry(items[i]);
			if (info != null)
				list.add(info);
		}

		return list;
	}

	public CountryInfo getCountryInfo() {
		return countryInfo;
	}

	public HashMap getCountryMap() {
		HashMap map = new HashMap();
		String[] items = AppContext.context.getResources()
				.getStringArray(R.array.overseas_country_codes);
		for (int i = 0; i < items.length; i++) {
			CountryInfo info = parseCountry(items[i]);
			// Keyed by dialing code, so when two entries share a code only the later one is kept.
			if (info != null)
				map.put(info.getCountryCode(), info);
		}

		return map;
	}

	// Entries are "isoCode,countryName,countryCode"
	private CountryInfo parseCountry(String s) {
		CountryInfo info = null;
		if (s != null) {
			info = new CountryInfo();
			// An entry with fewer than three comma-separated parts throws
			// ArrayIndexOutOfBoundsException.
			String[] strs = s.split(",");
			info.setIsoCode(strs[0]);
			info.setCountryName(strs[1]);
			info.setCountryCode(strs[2]);
		}

		return info;
	}
}
