/*
 * Single-method callback that receives a SafeCursor; ContactsProvider.setListener takes one.
 */
package unnamed;

public interface ContactCursorCallback {
	void onResult(SafeCursor cursor);
}
