/*
 * Holds a bookmark's title, id and an extra object, and makes shallow copies that share the title
 * and extra references.
 */
package unnamed;

public class Bookmark {
	private String title;
	private int id;
	private Object extra;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public Object clone() {
		return copy();
	}

	public Bookmark copy() {
		Bookmark clone = new Bookmark();
		clone.id = id;
		clone.title = title;
		clone.extra = extra;
		return clone;
	}
}
