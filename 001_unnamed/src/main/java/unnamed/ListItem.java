/*
 * Mutable row descriptor with a type code, 2 by default, and optional text, null by default.
 */
package unnamed;

public class ListItem {
	private int type = 2;
	private String text = null;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

}
