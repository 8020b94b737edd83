/*
 * Holds call log records in one flat list split into contiguous groups: groupStarts[g] is the
 * first item index of group g, and the group runs until the next start or the end of the list.
 * Builders call addGroup with the current item count and then addItem, and insertItem appends into
 * an earlier group while shifting later starts. Readers ask by group index, with type 0 meaning
 * any call type and a limit of 0 or below meaning no limit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FilterQuery {

	private List groupStarts;
	private List items;
	private List groupFlags;

	public FilterQuery() {
		this.groupStarts = new ArrayList();
		this.items = new ArrayList();
		this.groupFlags = new ArrayList();
	}

	public List getGroupItems(int group, int limit) {
		return getFilteredGroupItems(group, limit, 0);
	}

	public int getGroupCount(int group) {
		return countFilteredItems(group, 0);
	}

	/**
	 * Example: starts [0,2] with 3 items gives group 0 items 0 and 1 and group 1 item 2. An
	 * out-of-range group returns null rather than an empty list.
	 */
	public List getFilteredGroupItems(int group, int limit, int type) {
		List result = null;
		if ((this.items != null) && (this.groupStarts != null) && (group > -1)
				&& (group < this.groupStarts.size())) {
			int i = ((Integer) this.groupStarts.get(group)).intValue();
			int j = group + 1 < this.groupStarts.size() ? ((Integer) this.groupStarts
					.get(group + 1)).intValue() : this.items.size();
			result = new ArrayList();
			int k = 0;
			int m = i;
			while (m < j) {
				if ((limit > 0) && (k == limit))
					break;
				CallLogRecord entry = (CallLogRecord) this.items.get(m);
				if (entry != null)
					if ((type == 0)
							|| (entry.getCallType() == type)) {
						result.add(entry);
						k++;
					}
				m++;
			}
		}
		return result;

	}

	/**
	 * Same bounds as getFilteredGroupItems, counting instead of collecting; returns 0 for an
	 * invalid group.
	 */
	public int countFilteredItems(int group, int type) {
		int i = 0;
		if ((this.items != null) && (this.groupStarts != null) && (group > -1)
				&& (group < this.groupStarts.size())) {
			int j = ((Integer) this.groupStarts.get(group)).intValue();
			int k = group + 1 < this.groupStarts.size() ? ((Integer) this.groupStarts
					.get(group + 1)).intValue() : this.items.size();
			int m = j;
			while (m < k) {
				CallLogRecord entry = (CallLogRecord) this.items.get(m);
				if (entry != null)
					if ((type == 0)
							|| (entry.getCallType() == type))
						i++;
				m++;
			}
		}
		return i;
	}

	public void addGroup(int start, boolean flag) {
		this.groupStarts.add(Integer.valueOf(start));
		this.groupFlags.add(Boolean.valueOf(flag));
	}

	public void addItem(CallLogRecord entry) {
		this.items.add(entry);
	}

	// Inserts the entry at the end of the given group and shifts the start of every later group.
	public void insertItem(int group, CallLogRecord entry) {
		if (group >= 0) {
			int i = group + 1 < this.groupStarts.size() ? ((Integer) this.groupStarts
					.get(group + 1)).intValue() : this.items.size();
			this.items.add(i, entry);
			for (int j = group + 1; j < this.groupStarts.size(); j++) {
				int k = ((Integer) this.groupStarts.get(j)).intValue();
				this.groupStarts.set(j, Integer.valueOf(k + 1));
			}
		}
	}

	public int getGroupTotal() {
		return this.groupStarts.size();
	}

	/**
	 * Takes a start index, not a group number, and finds the first group with that start,
	 * returning 0 if none has it. Example: starts [0,2] with 3 items give getGroupLength(2) = 1.
	 */
	public int getGroupLength(int start) {
		int i = 0;
		int j = this.groupStarts.indexOf(Integer.valueOf(start));
		if (j > -1) {
			i = j + 1 < this.groupStarts.size() ? ((Integer) this.groupStarts.get(j + 1))
					.intValue() - start
					: this.items.size() - start;
		}
		return i;
	}

	public int getItemCount() {
		return this.items.size();
	}

	public CallLogRecord getItem(int group) {
		return getFilteredItem(group, 0);
	}

	/**
	 * With type 0 returns the group's first record; otherwise scans the group for the first record
	 * of that call type, returning null if none matches.
	 */
	public CallLogRecord getFilteredItem(int group, int type) {
		CallLogRecord result = null;
		if ((group > -1) && (group < this.groupStarts.size())) {
			int i = ((Integer) this.groupStarts.get(group)).intValue();
			if ((i > -1) && (i < this.items.size())) {
				CallLogRecord entry;
				if (type == 0) {
					entry = (CallLogRecord) this.items.get(i);
					result = entry;
				} else {
					int j = i;
					while (j < i + getGroupLength(i)) {
						entry = (CallLogRecord) this.items.get(j);
						if ((entry != null)
								&& (entry.getCallType() == type)) {
							result = entry;
							break;
						}
						j++;
					}
				}
			}
		}
		return result;
	}

}
