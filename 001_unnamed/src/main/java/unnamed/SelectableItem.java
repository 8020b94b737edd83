/*
 * Mutable list entry holding a selection flag, a title, a summary and a count, each stored through
 * its own setter.
 */
package unnamed;

public class SelectableItem {
	private boolean selected;
	private String title;
	private String summary;
	private int count;

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}
}
