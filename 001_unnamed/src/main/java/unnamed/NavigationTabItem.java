package unnamed;

/**
 * One tab of the interception screens' top bar, built by MenuItemBuilder: its id (also the tab
 * view's id), the normal and selected icons, the text, the selected background, the layout type
 * and the count shown by type 3.
 */
public class NavigationTabItem {
	private int id;
	private int iconRes;
	private int selectedIconRes;
	private int textRes;
	private int selectedBackgroundRes;
	private int type;
	private int count;

	public NavigationTabItem(int id, int iconRes, int selectedIconRes, int textRes,
			int selectedBackgroundRes, int type, int count) {
		this.id = id;
		this.iconRes = iconRes;
		this.selectedIconRes = selectedIconRes;
		this.textRes = textRes;
		this.selectedBackgroundRes = selectedBackgroundRes;
		this.type = type;
		this.count = count;
	}

	public int getId() {
		return id;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getSelectedIconRes() {
		return selectedIconRes;
	}

	public int getTextRes() {
		return textRes;
	}

	public int getSelectedBackgroundRes() {
		return selectedBackgroundRes;
	}

	public int getType() {
		return type;
	}

	public int getCount() {
		return count;
	}
}
