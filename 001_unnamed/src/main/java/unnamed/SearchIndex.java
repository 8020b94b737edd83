package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contacts by phone number, rebuilt with the contact cache while the friend service is
 * registered (ContactEngine fills it when MicroMsgEngine.isSearchIndexEnabled()).
 */
public class SearchIndex {
	private static final SearchIndex instance = new SearchIndex();
	private final Map entries = new HashMap();

	public static SearchIndex getInstance() {
		return instance;
	}

	public synchronized void clear() {
		entries.clear();
	}

	public synchronized void add(RecordEntry entry, String number) {
		if (entry == null || number == null) {
			return;
		}
		PhoneNumber key = new PhoneNumber(number);
		List list = (List) entries.get(key);
		if (list == null) {
			list = new ArrayList();
			entries.put(key, list);
		}
		if (!list.contains(entry)) {
			list.add(entry);
		}
	}
}
