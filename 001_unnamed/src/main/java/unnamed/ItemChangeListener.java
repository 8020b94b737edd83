package unnamed;

/**
 * Told when an entry a controller shows (an ad slot, a tip) changes; id is the entry's id.
 */
public interface ItemChangeListener {

    void onItemChanged(int id);
}
