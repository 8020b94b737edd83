/*
 * Ranks the engine's cached records: under ContactEngine.reloadLock it sorts a snapshot array of
 * the contacts map's values with ItemComparator and writes each record's position into its
 * lineCount field.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

class SortEntriesTask implements Runnable {
    final ContactEngine engine;

    SortEntriesTask(ContactEngine engine) {
        this.engine = engine;
    }

    public void run() {
        synchronized(ContactEngine.reloadLock) {
            if(this.engine.contacts != null) {
                Collection values = this.engine.contacts.values();
                if(values != null) {
                    int size = values.size();
                    RecordEntry[] target = new RecordEntry[size];
                    RecordEntry[] entries = (RecordEntry[])this.engine.contacts.values().toArray(target);
                    if(entries != null) {
                        try {
                            Arrays.sort(entries, 0, entries.length, new ItemComparator());

                            // highest rank goes to the first entry after sorting
                            for(int i = 0; i < size; ++i) {
                                if(entries[i] != null) {
                                    // Example: with 3 entries, indexes 0, 1 and 2 get ranks 2, 1
                                    // and 0; the short cast wraps past 32767, and the rank check
                                    // skips any negative result.
                                    short rank = (short)(size - 1 - i);
                                    if(rank >= 0) {
                                        entries[i].lineCount = rank;
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            // Any failure during sorting or ranking is logged and the task ends
                            // without rethrowing.
                            Logger.error("contactEngine", t);
                        }
                    }
                }
            }

        }
    }
}
