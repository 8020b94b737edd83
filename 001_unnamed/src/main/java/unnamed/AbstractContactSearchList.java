/*
 * Keeps a filtered snapshot of the contacts held by the ContactEngine singleton, plus a set of
 * selected contact ids. loadItems copies every contact that passes shouldSkip into the items
 * array, then calls pruneSelection to drop selected ids the engine no longer returns. The
 * selection methods turn a list index into an id through getContactId, then add, remove or test
 * that id in selectedIds; getResults and getIds read the set back. setViewType runs the
 * onViewChanged hook only when the type actually changes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractContactSearchList implements SearchList{

	protected String filterText;
	protected int firstIndex;
	protected RecordEntry[] items;
	protected int itemCount;
	/**
	 * Holds Integer contact ids; while it is null, isSelected, setMode and getResults do nothing
	 * or return false/null.
	 */
	protected Set selectedIds;

	protected boolean includeEmpty;
	protected boolean skipHidden;
	
	protected LinkedList history;
	protected int viewType;
	protected boolean skipNoPhone;

	public AbstractContactSearchList() {
		this.firstIndex = 0;
		this.itemCount = 0;
		this.selectedIds = null;
		this.includeEmpty = true;
		this.skipHidden = false;
		this.history = new LinkedList();
		this.viewType = 0;
		this.skipNoPhone = false;
	}

	public void setViewType(int viewType) {
		// Setting the same type again does not call onViewChanged, so subclass work is not
		// repeated.
		if (this.viewType != viewType) {
			this.viewType = viewType;
			onViewChanged();
		}
	}

	/**
	 * Empty by default; subclasses override it to react to a new view type.
	 */
	protected void onViewChanged() {
	}

	/**
	 * Returns early, keeping the previous items and itemCount, when the engine cache is not ready
	 * or has no contact map; the order follows the map's values iteration.
	 */
	protected void loadItems() {
		ContactEngine engine = ContactEngine.getInstance();
		if (!engine.isCacheReady()) {
			return;
		}
		Map contacts = engine.getContacts();
		if (contacts == null) {
			return;
		}
		Collection items = contacts.values();
		List list = new ArrayList();
		for (Iterator i = items.iterator(); i.hasNext();) {
			RecordEntry contact = (RecordEntry) i.next();
			if (!shouldSkip(contact)) {
				list.add(contact);
			}
		}
		// The array is presized, so toArray fills it in place; itemCount then mirrors its length.
		this.items = new RecordEntry[list.size()];
		this.items = ((RecordEntry[]) list
				.toArray(this.items));
		if (this.items == null) {
			this.itemCount = 0;
		} else {
			this.itemCount = this.items.length;
		}
		// Runs after the reload so that ids of contacts that have disappeared are dropped from the
		// selection.
		pruneSelection();
	}

	protected boolean shouldSkip(RecordEntry contact) {
		if (contact == null) {
			return true;
		}
		if (!contact.isVisible()) {
			return true;
		}
		if (this.skipHidden) {
			if (contact.isHidden()) {
				return true;
			}
		}
		// With skipNoPhone set, a contact is dropped when it is hidden or when hasAvatar is false,
		// even if skipHidden is off.
		if (this.skipNoPhone) {
			if ((contact.isHidden()) || (!contact.hasAvatar())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates an empty set when none exists, so later adds have a target; each stored id must be
	 * an Integer and is kept only while the engine still returns a contact for it.
	 */
	protected void pruneSelection() {
		if (this.selectedIds == null) {
			this.selectedIds = new HashSet();
		}
		if (this.selectedIds.size() > 0) {
			// Iterates over an array copy because removing from the set while iterating it
			// directly would throw ConcurrentModificationException.
			Object[] oldIds = this.selectedIds.toArray();
			if (oldIds != null) {
				ContactEngine engine = ContactEngine.getInstance();
				for (int i = 0; i < oldIds.length; i++) {
					Integer oldId = (Integer) oldIds[i];
					RecordEntry contact = (RecordEntry) engine.getContact(oldId
							.intValue());
					if (contact == null) {
						this.selectedIds.remove(oldId);
					}
				}
			}
		}
	}

	@Override
	public int getCount() {
		return this.itemCount;
	}

	@Override
	public Set getIds() {
		// Returns the stored set itself, so changes made by the caller change the selection.
		return this.selectedIds;
	}

	/**
	 * Stores the given set as is; passing null turns the selection methods into no-ops.
	 */
	public void setSelectedIds(Set ids) {
		this.selectedIds = ids;
	}

	@Override
	public void clearSelection() {
		if (this.selectedIds != null) {
			this.selectedIds.clear();
		}
	}

	@Override
	public List getResults() {
		// Returns null when there is no selection set, otherwise a new list of the ids in the
		// set's iteration order.
		List list = null;
		if (this.selectedIds != null) {
			Object[] ids = this.selectedIds.toArray();
			if (ids != null) {
				list = new ArrayList();
				for (int i = 0; i < ids.length; i++) {
					list.add((Integer) ids[i]);
				}
			}
		}
		return list;
	}

	public boolean isSelected(int index) {
		boolean result = false;
		if (this.selectedIds != null) {
			int id = getContactId(index);
			// An id of Integer.MIN_VALUE means the index has no contact, so nothing is looked up.
			if (id != -2147483648) {
				result = this.selectedIds.contains(id);
			}
		}
		return result;
	}

	@Override
	public void setMode(int index) {
		// Adds the id of the item at the index to the selection.
		if (this.selectedIds != null) {
			int id = getContactId(index);
			if (id != -2147483648) {
				this.selectedIds.add(id);
			}
		}
	}

	@Override
	public void setCount(int index) {
		// Removes the id of the item at the index from the selection.
		int id = getContactId(index);
		if (id != -2147483648) {
			this.selectedIds.remove(id);
		}
	}

	@Override
	public void collectIds() {
		// Adds the rank of every loaded item to the selection.
		for (int i = 0; i < this.itemCount; i++)
			this.selectedIds.add(this.items[i].rank);
	}

	@Override
	public boolean isAllCollected() {
		// True when both are null, false when only one is null; otherwise only the sizes are
		// compared, e.g. 3 selected ids against 5 items gives false.
		boolean result = true;
		if ((this.selectedIds != null) && (this.items != null)) {
			if (this.selectedIds.size() != this.items.length)
				result = false;
		} else if (this.selectedIds != null) {
			result = false;
		} else if (this.items != null) {
			result = false;
		}
		return result;
	}

	/**
	 * False when either argument is null; otherwise a case-sensitive startsWith test.
	 */
	protected boolean matchesPrefix(String prefix, String value) {
		if ((prefix != null) && (value != null)) {
			return value.startsWith(prefix);
		}
		return false;
	}

	protected int countItems() {
		// Reads the array length directly instead of itemCount and gives 0 before any load.
		return this.items == null ? 0 : this.items.length;
	}
}
