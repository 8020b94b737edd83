/*
 * Key that identifies a selection either by row id or by thread id, built through three factories.
 * ofKey and ofThread differ only in the byThread flag.
 */
package unnamed;

public class SelectionKey {

	public long rowId = 0L;

	public boolean hasRowId = false;

	public boolean byThread = false;

	public long threadId = 0L;

	public boolean marked = false;

	public static SelectionKey ofRowId(long selectionId) {
		SelectionKey key = new SelectionKey();
		key.rowId = selectionId;
		key.hasRowId = true;
		return key;
	}

	public static SelectionKey ofKey(long threadId) {
		SelectionKey key = new SelectionKey();
		key.threadId = threadId;
		key.byThread = false;
		return key;
	}

	public static SelectionKey ofThread(long threadId) {
		SelectionKey key = new SelectionKey();
		key.threadId = threadId;
		key.byThread = true;
		return key;
	}

	@Override
	public int hashCode() {
		// Only threadId feeds the hash, truncated to int. Example: every ofRowId key keeps
		// threadId 0, so all of them hash to 0.
		return (int) threadId;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null && obj instanceof SelectionKey) {
			SelectionKey key = (SelectionKey) obj;

			// This key's hasRowId decides the comparison. A row-id key matches any key with the
			// same rowId. Otherwise, keys match when their byThread flags and threadIds are both
			// equal.
			if (hasRowId) {
				result = key.rowId == rowId;
			} else if (byThread == key.byThread) {
				result = key.threadId == threadId;
			}
		}
		return result;
	}

}
