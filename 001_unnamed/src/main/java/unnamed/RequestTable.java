package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * The requests waiting for a reply, by sequence number. complete() ends a wait; cancelAll() ends
 * every wait unanswered, as when the connection is closed.
 */
public class RequestTable {
    private final HashMap entries = new HashMap();

    public synchronized void add(RequestEntry entry) {
        entries.put(Integer.valueOf(entry.id), entry);
    }

    public synchronized RequestEntry remove(int seqNo) {
        return (RequestEntry) entries.remove(Integer.valueOf(seqNo));
    }

    /**
     * Stores the answer; false when nobody waits for this sequence number.
     */
    public boolean setResult(int seqNo, Object result) {
        RequestEntry entry;
        synchronized (this) {
            entry = (RequestEntry) entries.get(Integer.valueOf(seqNo));
        }
        if (entry == null) {
            return false;
        }
        entry.result = result;
        return true;
    }

    public void complete(int seqNo, boolean success) {
        RequestEntry entry;
        synchronized (this) {
            // taken out, so a cancelAll before its waiter runs can't turn the answer into a failure
            entry = (RequestEntry) entries.remove(Integer.valueOf(seqNo));
        }
        if (entry != null) {
            wake(entry, success);
        }
    }

    public void cancelAll() {
        Object[] all;
        synchronized (this) {
            all = entries.values().toArray();
            entries.clear();
        }
        for (int i = 0; i < all.length; i++) {
            wake((RequestEntry) all[i], false);
        }
    }

    private static void wake(RequestEntry entry, boolean success) {
        synchronized (entry) {
            entry.done = success;
            entry.cancelled = true;
            entry.notifyAll();
        }
    }
}
