package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The IP dialing settings kept in the config store: the mode (0 long-distance calls only, 1 every
 * call, 2 off), the IP prefix number, the home area and a second area whose numbers also count as
 * local, and the numbers that are never dialed with the prefix.
 */
public class IpCallSettings {
	private static final String KEY_MODE = "ip_call_mode";
	private static final String KEY_NUMBER = "ip_call_number";
	private static final String KEY_CUSTOM_NUMBER = "ip_call_custom_number";
	private static final String KEY_AREA = "ip_call_area";
	private static final String KEY_SECOND_AREA = "ip_call_second_area";
	private static final String KEY_AREA_UNSET = "ip_call_area_unset";
	private static final String KEY_NO_IP_NUMBERS = "ip_call_no_ip_numbers";

	private static IpCallSettings instance;

	public static synchronized IpCallSettings getInstance() {
		if (instance == null) {
			instance = new IpCallSettings();
		}
		return instance;
	}

	private ConfigStore store() {
		return ConfigManager.getInstance().getConfigStore();
	}

	public int getMode() {
		return store().getInt(KEY_MODE, 2);
	}

	public void setMode(int mode) {
		store().setInt(KEY_MODE, mode);
	}

	public String getIpNumber() {
		return store().getString(KEY_NUMBER, "");
	}

	public void setIpNumber(String number) {
		store().put(KEY_NUMBER, number);
	}

	public String getCustomNumber() {
		return store().getString(KEY_CUSTOM_NUMBER, "");
	}

	public void addCustomNumber(String number) {
		store().put(KEY_CUSTOM_NUMBER, number);
	}

	/** Province and city, as {province, city}; the city may be "". */
	public String[] getArea() {
		return readArea(KEY_AREA);
	}

	public void setArea(String[] area) {
		store().put(KEY_AREA, area[0] + "\t" + area[1]);
	}

	public String[] getSecondArea() {
		return readArea(KEY_SECOND_AREA);
	}

	public void setSecondArea(String[] area) {
		store().put(KEY_SECOND_AREA, area[0] + "\t" + area[1]);
	}

	public boolean isAreaUnset() {
		return store().getBoolean(KEY_AREA_UNSET, true);
	}

	public void setAreaUnset(boolean unset) {
		store().setBoolean(KEY_AREA_UNSET, unset);
	}

	private String[] readArea(String key) {
		String value = store().getString(key, "");
		int tab = value.indexOf('\t');
		if (tab < 0) {
			return new String[] { value, "" };
		}
		return new String[] { value.substring(0, tab), value.substring(tab + 1) };
	}

	/** The numbers never dialed with the prefix, one "name\tnumber" a line. */
	public List<Contact> loadNumbers() {
		List<Contact> list = new ArrayList<Contact>();
		String value = store().getString(KEY_NO_IP_NUMBERS, "");
		for (String line : value.split("\n")) {
			int tab = line.indexOf('\t');
			if (tab < 0) {
				continue;
			}
			Contact contact = new Contact();
			contact.name = line.substring(0, tab);
			contact.mobile = line.substring(tab + 1);
			list.add(contact);
		}
		return list;
	}

	public void saveNumbers(List list) {
		StringBuilder sb = new StringBuilder();
		for (Object item : list) {
			Contact contact = (Contact) item;
			sb.append(contact.name.replace('\t', ' ').replace('\n', ' ')).append('\t')
					.append(contact.mobile.replace('\t', ' ').replace('\n', ' ')).append('\n');
		}
		store().put(KEY_NO_IP_NUMBERS, sb.toString());
	}

	private static String stripCountryCode(String number) {
		return number.startsWith("+86") ? number.substring(3) : number;
	}

	private static boolean inArea(String location, String[] area) {
		return !TextUtils.isEmpty(area[0]) && location.contains(area[0])
				&& (TextUtils.isEmpty(area[1]) || location.contains(area[1]));
	}

	/**
	 * Whether a call to this number goes out with the IP prefix: never when off, without a prefix,
	 * for short or already prefixed numbers and for listed numbers; always in mode 1; in mode 0 only
	 * when the number's location is outside the home area and the second area.
	 */
	public boolean isIpCall(String number) {
		int mode = getMode();
		String prefix = getIpNumber();
		if (mode == 2 || number == null || TextUtils.isEmpty(prefix)) {
			return false;
		}
		String n = stripCountryCode(number.replace(" ", "").replace("-", ""));
		if (n.length() < 7 || n.startsWith(prefix)) {
			return false;
		}
		for (Contact contact : loadNumbers()) {
			if (stripCountryCode(contact.mobile.replace(" ", "").replace("-", "")).equals(n)) {
				return false;
			}
		}
		if (mode == 1) {
			return true;
		}
		String location = PhoneLocationFinder.getInstance().getAreaLocation(n);
		if (TextUtils.isEmpty(location)) {
			return false;
		}
		return !inArea(location, getArea()) && !inArea(location, getSecondArea());
	}
}
