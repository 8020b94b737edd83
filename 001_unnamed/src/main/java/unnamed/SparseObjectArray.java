package unnamed;

/**
 * SparseArray mapping integers to Objects. Unlike a normal array of Objects, there can be gaps in
 * the indices. It is intended to be more memory efficient than using a HashMap to map Integers to
 * Objects, both because it avoids auto-boxing keys and its data structure doesn't rely on an extra
 * entry object for each mapping.
 *
 * <p>Note that this container keeps its mappings in an internal array, which means that when adding
 * a mapping, it may be necessary to move some elements.
 */
public class SparseObjectArray {
    /**
     * Sentinel marking a deleted slot; compared by identity, so no stored value can ever equal it.
     */
    private static final Object DELETED = new Object();
    /** WHETHER THE DELETED VALUES NEED TO BE GARBAGE COLLECTED */
    private boolean mGarbage = false;

    /**
     * Keys stay sorted ascending over the first mSize slots so binarySearch works; slots past
     * mSize are unused.
     */
    private int[] mKeys;
    private Object[] mValues; // LIST OF DATA OBJECTS
    private int mSize; // NUMBER OF STORED MAPPINGS

    /** Creates a SparseArray containing no mappings. */
    public SparseObjectArray() {
        this(10);
    }

    /**
     * Creates a SparseArray containing no mappings that will not require any additional memory
     * allocation to store the specified number of mappings.
     */
    public SparseObjectArray(int initialCapacity) {
        // The requested capacity is rounded through CapacityUtil, so the arrays may be longer than
        // asked for.
        initialCapacity = CapacityUtil.idealArraySize(initialCapacity);
        mKeys = new int[initialCapacity];
        mValues = new Object[initialCapacity];
        mSize = 0;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code> if no such mapping has
     * been made.
     */
    public Object get(int key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object if no such mapping has
     * been made.
     */
    public Object get(int key, Object valueIfKeyNotFound) {
        int i = binarySearch(mKeys, 0, mSize, key);
        // A key still present but holding DELETED counts as absent until gc removes it.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return mValues[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(int key) {
        int i = binarySearch(mKeys, 0, mSize, key);

        if (i >= 0) {
            // Deleting only marks the slot; the arrays are compacted later by gc, so repeated
            // deletes stay cheap.
            if (mValues[i] != DELETED) {
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Alias for {@link #delete(int)}.
     */
    public void remove(int key) {
        delete(key);
    }

    /**
     * Compacts live entries to the front keeping their order, so keys stay sorted; slots past the
     * new mSize are left as they were.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        int[] keys = mKeys;
        Object[] values = mValues;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    /**
     * Adds a mapping from the specified key to the specified Object, replacing the previous mapping
     * if there was one.
     */
    public void put(int key, Object value) {
        int i = binarySearch(mKeys, 0, mSize, key);

        if (i >= 0) {
            mValues[i] = value;
        } else {
            // Undoes the bitwise-not encoding to get the insertion point, e.g. -3 becomes 2.
            i = ~i;

            // Reuses a deleted slot at the insertion point; the key still sorts there, so no shift
            // is needed.
            if (i < mSize && mValues[i] == DELETED) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }

            // Compacting only when full avoids growing the arrays while deleted slots could be
            // freed; gc moves entries, so the index must be searched again.
            if (mGarbage && mSize >= mKeys.length) {
                gc();

                // return the inserted index
                i = ~binarySearch(mKeys, 0, mSize, key);
            }

            if (mSize >= mKeys.length) {
                int n = CapacityUtil.idealArraySize(mSize + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            // Shifts the tail right by one to open slot i; arraycopy handles the overlapping
            // source and target.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }

            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    /**
     * Returns the index of key, or the bitwise-not of its insertion point when absent; e.g. keys
     * {2,5}, key 4 gives ~1 = -2.
     */
    private static int binarySearch(int[] a, int start, int len, int key) {
        int high = start + len, low = start - 1, guess;
        while (high - low > 1) {
            guess = (high + low) / 2;
            if (a[guess] < key) {
                low = guess;
            } else {
                high = guess;
            }
        }
        if (high == start + len) {
            high = ~(start + len);
        } else if (a[high] != key) {
            high = ~high;
        }
        return high;
    }
}
