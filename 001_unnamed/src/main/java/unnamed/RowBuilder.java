/*
 * Builds one ListItem row descriptor per item, with type codes that mark each row's position in
 * the list. The mode fixed at construction picks the builder, and titled rows also carry the
 * title, optionally followed by the item count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RowBuilder {
	private int mode = 0;
	private List items;
	private String title = null;
	private boolean showCount = true;

	public RowBuilder(List items, String title, int mode) {
		this.items = items;
		this.title = title;
		this.mode = mode;
	}

	public RowBuilder(List items, String title, int mode, boolean showCount) {
		this.items = items;
		this.title = title;
		this.mode = mode;
		this.showCount = showCount;
	}

	public List getItems() {
		return items;
	}

	/**
	 * Mode 0 gives titled rows, mode 1 untitled positional rows, and any other value rows left at
	 * the default type 2 with no text.
	 */
	public List buildRows() {
		switch (mode) {
		case 0:
			return buildTitledRows();
		case 1:
			return buildSimpleRows();
		default:
			return buildEmptyRows();
		}
	}

	private String countSuffix() {
		return showCount ? "(" + items.size() + ")" : "";
	}

	/**
	 * Type 1 marks a sole row, 0 the first of several, 3 the last and 2 the middle; with three
	 * items, title "A" and counting on, the rows get types 0, 2 and 3, each with text "A(3)".
	 */
	public List buildTitledRows() {
		List titles = new ArrayList();
		String text = title + countSuffix();
		int count = items.size();
		for (int i = 0; i < count; i++) {
			ListItem title = null;
			title = new ListItem();
			if ((i == 0) && (i == count - 1)) {
				if (this.title != null) {
					title.setText(text);
				}
				title.setType(1);
			} else if (i == 0) {
				if (this.title != null) {
					title.setText(text);
				}
				title.setType(0);
			} else if (i == count - 1) {
				title.setText(text);
				title.setType(3);
			} else {
				title.setText(text);
				title.setType(2);
			}
			titles.add(title);
		}
		return titles;
	}

	/**
	 * The last row gets type 3 and every other row 2, with no text set.
	 */
	public List buildSimpleRows() {
		List titles = new ArrayList();
		int count = items.size();
		for (int i = 0; i < count; i++) {
			ListItem title = new ListItem();
			if (i == count - 1) {
				title.setType(3);
			} else {
				title.setType(2);
			}
			titles.add(title);
		}
		return titles;
	}

	public List buildEmptyRows() {
		List titles = new ArrayList();
		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			iter.next();
			ListItem title = new ListItem();
			titles.add(title);
		}
		return titles;
	}
}
