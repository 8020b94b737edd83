/*
 * Adds begin, update and end scroll notifications to ViewCallback. Each carries the child index,
 * id, selected item and scroll position; a listener setter is also included.
 */
package unnamed;

public interface ScrollCallback extends ViewCallback {

	void onScrollUpdate(int childIndex, int id, int selectedItem,
			int scrollPosition);

	void onScrollBegin(int childIndex, int id, int selectedItem,
			int scrollPosition);

	void onScrollEnd(int childIndex, int id, int selectedItem,
			int scrollPosition);

	void setListener(ScrollListener listener);
}
