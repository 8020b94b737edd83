/*
 * Enum giving five data-source DAO names fixed indices 0 to 4, each equal to its declaration
 * order.
 */
package unnamed;

public enum DataSourceIndex {
	
	E_CLASS_INDEX_SYSContactDao(0),
	E_CLASS_INDEX_SYSSmsDao(1),
	E_CLASS_INDEX_SYSCallLogDao(2),
	E_CLASS_INDEX_SYSBookmarkDao(3),
	E_CLASS_INDEX_QQBrowserBookmarkDao(4);
	
	private int index = -1;
	private DataSourceIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}
}
