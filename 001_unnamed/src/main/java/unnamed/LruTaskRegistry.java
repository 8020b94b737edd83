package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * TaskRegistry of at most maxEntries tasks; adding one more evicts, and executes, the least
 * recently used.
 */
public class LruTaskRegistry extends TaskRegistry {

    public LruTaskRegistry(final int maxEntries) {
        super(new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                if (size() > maxEntries) {
                    ((Task) eldest.getValue()).execute();
                    return true;
                }
                return false;
            }
        });
    }
}
