package unnamed;

/**
 * A row view of the conversation lists (ItemListAdapter): shows the item at a position, with the
 * row cache the list keeps for it when there is one.
 */
public interface ListItemView {
    void bind(Object item, Object cache, int position);
}
