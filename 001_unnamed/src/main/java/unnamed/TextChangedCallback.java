package unnamed;

/**
 * Told by PhoneNumberWatcher after each edit whether the input now holds a usable number.
 */
public interface TextChangedCallback {
	void onValidityChanged(boolean valid);
}
