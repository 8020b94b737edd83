package unnamed;

/**
 * Told which list position and item binder a touch-down landed on.
 */
public interface ItemTouchListener {
	void onItemTouched(int position, ItemActionBinder binder);
}
