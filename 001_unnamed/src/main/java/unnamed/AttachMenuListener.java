/*
 * Callback for attach menu clicks; handled says whether the controller acted itself.
 */
package unnamed;

public interface AttachMenuListener {
    void onItemClicked(int itemId, boolean handled);
}
