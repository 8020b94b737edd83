/*
 * Single-constant enum whose getIndex returns 0, the value passed to its constructor.
 */
package unnamed;

public enum EngineIndex {
	
	E_CLASS_INDEX_TccDataSyncEngine(0);
	private int index = -1;
	
	private EngineIndex(int index) {
		this.index = index;
	}
	
	public int getIndex() {
		return index;
	}

}
