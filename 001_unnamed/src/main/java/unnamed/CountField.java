package unnamed;

/**
 * Sortable item holding an integer count.
 */
public class CountField extends SortableItem {

    private int count;

    /**
     * @return the count
     */
    public int getCount() {
        return count;
    }

    /**
     * @param count
     *        the count to set
     */
    public void setCount(int count) {
        this.count = count;
    }

}
