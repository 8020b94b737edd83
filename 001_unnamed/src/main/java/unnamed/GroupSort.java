package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 分组的显示顺序和显示名：用户拖动排好的分组顺序存在配置里（分组 Id 以逗号分隔），
 * 读分组时按它排列；系统分组的名字去掉 "System Group: " 前缀再显示。
 */
public final class GroupSort {

	private static final String KEY_GROUP_ORDER = "group_order";

	private static final String SYSTEM_GROUP_PREFIX = "System Group: ";

	public static String translateGroupName(String name) {
		if (name != null && name.startsWith(SYSTEM_GROUP_PREFIX)) {
			return name.substring(SYSTEM_GROUP_PREFIX.length());
		}
		return name;
	}

	/** 保存分组列表（GroupInfo）当前的顺序。 */
	public static void saveGroupOrder(List groups) {
		StringBuilder order = new StringBuilder();
		for (Iterator it = groups.iterator(); it.hasNext();) {
			GroupInfo group = (GroupInfo) it.next();
			if (order.length() > 0) {
				order.append(',');
			}
			order.append(group.getLastId());
		}
		ConfigManager.getInstance().getConfigStore().putString(KEY_GROUP_ORDER, order.toString());
	}

	/**
	 * 按保存的顺序排列分组（Id -> GroupInfo）；没有保存过位置的分组保持原来的先后，排在后面。
	 */
	public static Map sortByGroupOrder(Map groups) {
		String order = ConfigManager.getInstance().getConfigStore().getString(KEY_GROUP_ORDER, "");
		Map sorted = new LinkedHashMap();
		if (order.length() > 0) {
			for (String id : order.split(",")) {
				Integer groupId = Integer.valueOf(id);
				Object group = groups.get(groupId);
				if (group != null) {
					sorted.put(groupId, group);
				}
			}
		}
		List rest = new ArrayList(groups.keySet());
		for (Iterator it = rest.iterator(); it.hasNext();) {
			Object groupId = it.next();
			if (!sorted.containsKey(groupId)) {
				sorted.put(groupId, groups.get(groupId));
			}
		}
		return sorted;
	}
}
