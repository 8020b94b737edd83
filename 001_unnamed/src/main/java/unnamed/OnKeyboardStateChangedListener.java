package unnamed;

/**
 * Told by KeyboardListenLinearLayout when the soft keyboard changes: -1 first layout, -2 hidden,
 * -3 shown.
 */
public interface OnKeyboardStateChangedListener {
	void onKeyboardStateChanged(int state);
}
