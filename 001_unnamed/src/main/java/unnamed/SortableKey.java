package unnamed;

/**
 * Ordering and equality are by mainId, with subId compared only when both subIds are positive.
 */
class SortableKey implements Comparable {

    @Override
    public int compareTo(Object arg0) {
        return compareWith((SortableKey)arg0);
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
    public boolean equals(Object arg0) {

        if (arg0 == null) {
            return false;
        }

        if (!(arg0 instanceof SortableKey)) {
            return false;
        }

        // A non-positive subId on either side acts as a wildcard, so (5, 0) equals (5, 7) and (5,
        // 8), while (5, 7) and (5, 8) differ.
        if (((SortableKey) arg0).subId <=0 || subId <= 0) {
            return ((SortableKey) arg0).mainId == mainId; 
        }
        else {
            return ((SortableKey) arg0).mainId == mainId && ((SortableKey) arg0).subId == subId; 
        }
    }

    @Override
    public int hashCode() {
        // Only mainId is hashed, which keeps keys that are equal through the subId wildcard in the
        // same bucket.
        return (int)mainId;
    }

    public int compareWith(SortableKey arg0) {
        if (equals(arg0)) {
            return 0;
        }
        else {
            // The long difference is cast to int, so mainIds more than the int range apart can
            // give the wrong sign.
            return (int)(mainId - arg0.mainId);
        }
    }
}
