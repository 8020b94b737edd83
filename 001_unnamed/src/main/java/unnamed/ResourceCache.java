/*
 * Process-wide cache of animation configs, keyed by animation key. loadPendingKeys and reloadKey
 * must run first. They walk smiley packages, resolve each package directory and fill pathByKey and
 * loadedKeys through ResourceConfigParser.parseInfos. loadEntry then lazily parses and caches the
 * metadata and item list for one key, using that key's package.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ResourceCache {
	private Map metaByKey = new HashMap();
	private Map listByKey = new HashMap();
	private Map pathByKey = new HashMap();
	private Set loadedKeys = new HashSet();
	private static ResourceCache instance = null;
	private static final Object instanceLock = new Object();

	private ResourceCache() {
	}

	/**
	 * Double-checked lazy singleton guarded by instanceLock.
	 */
	public static ResourceCache getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new ResourceCache();
				}
			}
		}

		return instance;
	}

	public CacheEntry loadEntry(String key) {
		CacheEntry entry = new CacheEntry();
		List itemList = null;
		Map metaMap = null;
		if (metaByKey.containsKey(key)) {
			metaMap = (Map) metaByKey.get(key);
		}

		if (listByKey.containsKey(key)) {
			itemList = (List) listByKey.get(key);
		}

		// Reparses if either part is missing. A key that was never registered in pathByKey yields
		// null.
		if (itemList == null || metaMap == null) {
			String pkg = (String) pathByKey.get(key);
			if (pkg == null) {
				return null;
			}
			AtomicReference prefixOut = new AtomicReference();
			byte resultOfAttribute = SmileyDataModel.getInstance().getPkgDir(pkg, prefixOut);
			String attribute = (String) prefixOut.get();
			// getPkgDir signals success with result 0 and returns the directory through the
			// AtomicReference.
			if (resultOfAttribute == 0 && attribute != null) {
				metaMap = new HashMap();
				itemList = ResourceConfigParser.parseAnimateConfig(attribute, key, metaMap);
				// Only a non-null list with non-empty metadata is cached. If the list is non-null
				// but the metadata is empty, an entry is still returned, but it is parsed again on
				// the next call.
				if (itemList != null && !metaMap.isEmpty()) {
					metaByKey.put(key, metaMap);
					listByKey.put(key, itemList);
				}
			}
		}

		if (itemList != null && metaMap != null) {
			entry.setItemList(itemList);
			entry.setMetaMap(metaMap);
			return entry;
		} else {
			return null;
		}
	}

	/**
	 * Returns the live set itself, not a copy.
	 */
	public Set getLoadedKeys() {
		return loadedKeys;
	}

	public void loadPendingKeys() {
		Map recentContacts = SmileyDataModel.getInstance().getSmileyItems();
		if (recentContacts == null) {
			return;
		}
		Set keys = recentContacts.keySet();
		if (keys == null || keys.size() == 0) {
			return;
		}
		for (Object key : keys) {
			SmileyPkgItem item = (SmileyPkgItem) recentContacts.get(key);
			// Only items with emotionType 3 contribute keys.
			if (item.emotionType == 3) {
				String pkg = item.pkgId;
				AtomicReference attributeOut = new AtomicReference();
				byte resultOfAttribute = SmileyDataModel.getInstance().getPkgDir(pkg, attributeOut);
				String attribute = (String) attributeOut.get();
				if (resultOfAttribute == 0 && attribute != null) {
					List keyList = ResourceConfigParser.parseInfos(attribute, pkg, pathByKey);
					if (keyList != null) {
						if (loadedKeys == null) {
							loadedKeys = new HashSet();
						}

						for (int index = 0; index < keyList.size(); ++index) {
							Object aKey = keyList.get(index);
							loadedKeys.add(aKey);
						}
					}
				}
			}
		}
	}

	public void reloadKey(String pkg) {
		AtomicReference attributeOut = new AtomicReference();
		byte resultOfAttribute = SmileyDataModel.getInstance().getPkgDir(pkg, attributeOut);
		String attribute = (String) attributeOut.get();
		if (resultOfAttribute == 0 && attribute != null) {
			List keyList = ResourceConfigParser.parseInfos(attribute, pkg, pathByKey);
			if (keyList != null) {
				if (loadedKeys == null) {
					loadedKeys = new HashSet();
				}

				for (int index = 0; index < keyList.size(); ++index) {
					ContactEntry aKey = (ContactEntry) keyList.get(index);
					// HashSet.add does not replace an element that is already present and equal.
					// Removing first makes the newly parsed entry take that element's place.
					if (loadedKeys.contains(aKey)) {
						loadedKeys.remove(aKey);
					}

					loadedKeys.add(aKey);
				}
			}
		}
	}

	/**
	 * true registers the listener on the data model and false removes it. Nothing happens if there
	 * are no smiley items.
	 */
	public void setListener(ResourceListener listener, boolean isChat) {
		Map recentContacts = SmileyDataModel.getInstance().getSmileyItems();
		if (recentContacts == null) {
			return;
		}
		if (isChat) {
			SmileyDataModel.getInstance().addAllListener(listener);
		} else {
			SmileyDataModel.getInstance().removeAllListener(listener);
		}
	}
}
