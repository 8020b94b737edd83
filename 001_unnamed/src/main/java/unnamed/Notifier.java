/*
 * Keeps an ordered list of listeners and calls each one's onNotify with this notifier; removal
 * during a notification goes through the live iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class Notifier {

    /** Told each time the notifier fires. */
    public interface Listener {
        void onNotify(Notifier notifier);
    }

    private final ArrayList listeners;
    private Iterator iterator;

    public Notifier() {
        listeners = new ArrayList();
    }

    public void addListener(Listener l) {
        listeners.add(l);
    }

    public void removeListener(Listener l) {
        // While notifyListeners runs, this removes the entry the iterator last returned rather
        // than looking up l, so the list is never changed behind the iterator.
        if (iterator != null) {
            iterator.remove();
        } else {
            listeners.remove(l);
        }
    }

    public void notifyListeners() {
        iterator = listeners.iterator();
        try {
            while (iterator.hasNext()) {
                Listener listener = (Listener) iterator.next();
                listener.onNotify(this);
            }
        } finally {
            iterator = null;
        }
    }
}
