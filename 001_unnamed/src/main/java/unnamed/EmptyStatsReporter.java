/*
 * Implements the stats store contract as a no-op, so every write is discarded and nothing is
 * recorded.
 */
package unnamed;

import java.util.HashMap;

public class EmptyStatsReporter implements StatsStore {
    @Override
    public void putLong(String key, long value) {
    }

    @Override
    public void addLong(String key, long value) {
    }

    @Override
    public void putLongRange(String key, long start, long end) {
    }

    @Override
    public void putTimedLong(String key, long first, long second, long third) {
    }

    @Override
    public void putInt(String key, int value) {
    }

    @Override
    public void putString(String key, String value) {
    }

    @Override
    public HashMap getValues() {
        // Returns null rather than an empty map, so callers that read values must handle null.
        return null;
    }
}
