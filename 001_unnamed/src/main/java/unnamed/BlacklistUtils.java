package unnamed;

import android.content.pm.PackageManager;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;

/**
 * Black list helpers of the interception screens: whether the interception plug-in can hold off
 * calls, and adding a number from a log row to the black list.
 */
public class BlacklistUtils {
	/** 0: the tms plug-in is installed and the device has telephony; -1: no telephony; -2: no plug-in. */
	public static int getPluginStatus() {
		if (!new PluginManager(AppContext.context).isTmsInstalled())
			return -2;
		return AppContext.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 0 : -1;
	}

	/** Adds the number to the black list unless it is empty or already there. */
	public static void addNumber(String number) {
		if (number == null || number.trim().length() == 0)
			return;
		ContactDao dao = DaoFactory.getContactDao();
		if (dao.containsNumber(number))
			return;
		Contact contact = new Contact();
		contact.phonenum = number;
		contact.name = "";
		dao.insert(contact);
	}
}
