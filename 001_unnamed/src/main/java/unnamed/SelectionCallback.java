package unnamed;

/**
 * Receives the id of the selected item.
 */
public interface SelectionCallback {

    void onSelected(int selectedId);
}
