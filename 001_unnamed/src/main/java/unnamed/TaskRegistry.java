package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keyed store of tasks; each task is executed when it leaves the store (removed, replaced or
 * cleared), so an entry holding a resource releases it then.
 */
public class TaskRegistry {

    protected final Map entries;

    public TaskRegistry() {
        this(new HashMap());
    }

    protected TaskRegistry(Map entries) {
        this.entries = entries;
    }

    public synchronized Task getTask(Object key) {
        return (Task) entries.get(key);
    }

    /** Same as getTask. */
    public Object get(Object key) {
        return getTask(key);
    }

    public synchronized void putTask(Object key, Task task) {
        Task old = (Task) entries.put(key, task);
        if (old != null && old != task) {
            old.execute();
        }
    }

    public void removeTask(Object key) {
        Task old;
        synchronized (this) {
            old = (Task) entries.remove(key);
        }
        if (old != null) {
            old.execute();
        }
    }

    public void clearAll() {
        List all;
        synchronized (this) {
            all = new ArrayList(entries.values());
            entries.clear();
        }
        for (Object task : all) {
            ((Task) task).execute();
        }
    }

    public synchronized int size() {
        return entries.size();
    }
}
