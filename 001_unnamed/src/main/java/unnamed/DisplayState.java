/*
 * Holds list-screen display state: a SearchList, a keyword, a mode and several flags. setMode,
 * setFiltered, setKeyword, applyFilter and reload call listener.onDataReady; setSelectAll and
 * selectIndex call onListUpdated; the other setters only store their value.
 */
package unnamed;

public class DisplayState {
	/**
	 * Must be non-null, because the notifying setters call it without a check.
	 */
	private final ListViewCallback listener;
	private SearchList list;
	private boolean filtered;
	private boolean selectAll;
	private String keyword;

	private boolean hidden;
	private boolean checked;
	protected boolean active;
	private boolean editable;
	private int mode = 0;

	public DisplayState(ListViewCallback listener) {
		this.listener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
		// Notifies even when the mode is unchanged.
		this.listener.onDataReady();
	}

	public int getMode() {
		return this.mode;
	}

	public void reload() {
		this.listener.onDataReady();
	}

	public void setList(SearchList list) {
		this.list = list;
	}

	public SearchList getList() {
		return this.list;
	}

	public void setFiltered(boolean filtered) {
		this.filtered = filtered;
		this.listener.onDataReady();
	}

	public boolean isSelectAll() {
		return this.selectAll;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
		this.listener.onListUpdated();
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
		this.listener.onDataReady();
	}

	public String getKeyword() {
		return this.keyword;
	}

	public void applyFilter() {
		this.listener.onDataReady();
	}

	/**
	 * The index is not used; the method only triggers onListUpdated.
	 */
	public void selectIndex(int index) {
		this.listener.onListUpdated();
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setEditable(boolean editable){
		this.editable = editable;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
