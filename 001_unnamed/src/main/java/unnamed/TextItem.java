/*
 * Mutable holder for a piece of text and an integer priority.
 */
package unnamed;

public class TextItem {
	private String text;
	private int priority;

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
