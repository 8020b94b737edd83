/*
 * Records millisecond timestamps under integer keys and measures the gap between two of them.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

class IntervalTimer {
    final ConnectionManager manager;
    private HashMap<Integer, AtomicLong> timestamps;

    IntervalTimer(ConnectionManager manager) {
        this.manager = manager;
    }

    /**
     * Creates the map, and a zero-valued entry for a key, on first use, so even reading an unknown
     * key adds it.
     */
    private AtomicLong getOrCreate(int key) {
        AtomicLong timestamp;
        if (this.timestamps == null) {
            this.timestamps = new HashMap<>();
        }

        if (this.timestamps.get(key) == null) {
            timestamp = new AtomicLong();
            this.timestamps.put(key, timestamp);
        }

        return this.timestamps.get(key);
    }

    public void recordTime(int key) {
        getOrCreate(key).set(System.currentTimeMillis());
    }

    public long getRecordedTime(int key) {
        getOrCreate(key);
        return this.timestamps.get(key).get();
    }

    public long elapsedBetween(int endKey, int startKey) {
        long start = getRecordedTime(startKey);
        long end = getRecordedTime(endKey);
        // A time of 0 means the key was never recorded, which gives -1; a start of 1000 and an end
        // of 1500 give 500.
        return (0 == end || 0 == start) ? -1 : end - start;
    }
}
