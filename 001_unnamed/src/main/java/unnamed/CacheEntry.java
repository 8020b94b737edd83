/*
 * Holds the parsed metadata map and item list that ResourceCache.loadEntry returns together for a
 * single key.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class CacheEntry {
	private Map metaMap;
	private List itemList;

	public Map getMetaMap() {
		return metaMap;
	}

	public void setMetaMap(Map metaMap) {
		this.metaMap = metaMap;
	}

	public List getItemList() {
		return itemList;
	}

	public void setItemList(List itemList) {
		this.itemList = itemList;
	}
}
