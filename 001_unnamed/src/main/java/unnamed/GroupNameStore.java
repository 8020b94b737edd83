package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The names of the yellow-page number groups by group type, read from the string array
 * number_find_group_names ("type:name" items).
 */
public class GroupNameStore {
	private final Map<Integer, String> names = new HashMap<Integer, String>();

	public void load() {
		names.clear();
		String[] items = AppContext.context.getResources().getStringArray(com.tencent.qqphonebook.R.array.number_find_group_names);
		for (String item : items) {
			int colon = item.indexOf(':');
			names.put(Integer.valueOf(item.substring(0, colon)), item.substring(colon + 1));
		}
	}

	public Map<Integer, String> getNames() {
		return names;
	}
}
