package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend engine's status listeners: each one is told the list of changed smart statuses.
 * Listeners are called on the notifying thread, in the order they were added; a listener added
 * twice is called once.
 */
public class ListenerList {
    private final ArrayList listeners = new ArrayList();

    public synchronized void addListener(ListCallback listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(ListCallback listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(List list) {
        Object[] copy;
        synchronized (this) {
            copy = listeners.toArray();
        }
        for (Object listener : copy) {
            ((ListCallback) listener).onListReady(list);
        }
    }
}
