/*
 * Callback for a popup action, which is either cancelled or finishes with a boolean result.
 */
package unnamed;

public interface ActionListener {
    void onCancel();

    void onResult(boolean result);
}
