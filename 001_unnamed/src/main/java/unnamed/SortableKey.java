/*
 * Key made of a main id and a sub id. A non-positive sub id on either side makes two keys equal on
 * mainId alone. hashCode uses only mainId, so equal keys always hash alike, and compareWith falls
 * back to the mainId difference.
 */
package unnamed;

class SortableKey implements Comparable {

    @Override
    public int compareTo(Object other) {
        return compareWith((SortableKey)other);
    }

    static SortableKey create(long mainId, long subId) {
        return new SortableKey(mainId, subId);
    }

    SortableKey(long mainId, long subId) {
        super();
        this.subId = subId;
        this.mainId = mainId;
    }

    long subId;
    long mainId;

    @Override
    public boolean equals(Object other) {

        if (other == null) {
            return false;
        }

        if (!(other instanceof SortableKey)) {
            return false;
        }

        // For example, (5, 0) equals (5, 9), while (5, 3) does not equal (5, 9).
        if (((SortableKey) other).subId <=0 || subId <= 0) {
            return ((SortableKey) other).mainId == mainId; 
        }
        else {
            return ((SortableKey) other).mainId == mainId && ((SortableKey) other).subId == subId; 
        }
    }

    @Override
    public int hashCode() {
        return (int)mainId;
    }

    public int compareWith(SortableKey other) {
        if (equals(other)) {
            return 0;
        }
        else {
            // For example, mainId 7 against 4 gives 3. Keys with the same mainId give 0 even when
            // they are not equal.
            return (int)(mainId - other.mainId);
        }
    }
}
