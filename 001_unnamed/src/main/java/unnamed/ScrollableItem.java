/*
 * A view that exposes its action binder and can reset itself.
 */
package unnamed;

public interface ScrollableItem {

	ItemActionBinder getScrollItem();

	void reset();

}
