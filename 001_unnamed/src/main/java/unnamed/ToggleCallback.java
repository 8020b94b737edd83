/*
 * Interface with one method receiving a position and a boolean value.
 */
package unnamed;

public interface ToggleCallback {
    public void onToggle(int pos, boolean value);
}
