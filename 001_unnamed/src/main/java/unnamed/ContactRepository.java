package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The yellow pages as number groups for the number lookup screens: group type to its entries
 * ({name, number}), in the order the location data lists them, with the groups' names.
 */
public class ContactRepository {
	private static ContactRepository instance;

	private GroupNameStore groupNameStore;

	public static synchronized ContactRepository getInstance() {
		if (instance == null) {
			instance = new ContactRepository();
		}
		return instance;
	}

	public Map getNumberGroups() {
		ArrayList<Integer> types = new ArrayList<Integer>();
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<String> numbers = new ArrayList<String>();
		ArrayList<String> areas = new ArrayList<String>();
		Map<Integer, ArrayList<String[]>> groups = new LinkedHashMap<Integer, ArrayList<String[]>>();
		if (PhoneLocationFinder.getInstance().getYellowPages(types, names, numbers, areas)) {
			for (int i = 0; i < types.size(); i++) {
				ArrayList<String[]> group = groups.get(types.get(i));
				if (group == null) {
					group = new ArrayList<String[]>();
					groups.put(types.get(i), group);
				}
				group.add(new String[] { names.get(i), numbers.get(i) });
			}
		}
		return groups;
	}

	public synchronized GroupNameStore getGroupNameStore() {
		if (groupNameStore == null) {
			groupNameStore = new GroupNameStore();
			groupNameStore.load();
		}
		return groupNameStore;
	}
}
