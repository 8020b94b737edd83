package unnamed;

/**
 * A list the screens' adapters read rows from: its size and the item at a position.
 */
public interface ItemSource {
    int getCount();

    Object getItemAt(int position);
}
