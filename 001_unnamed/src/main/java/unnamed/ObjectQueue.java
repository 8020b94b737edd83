package unnamed;

import java.util.LinkedList;

/**
 * A double-ended queue of objects that may jump the line: pushBack queues at the end, pushFront
 * and insertAt put an item ahead, pop and peek take from the front (null when empty).
 */
public class ObjectQueue {

    private final LinkedList items = new LinkedList();

    public synchronized void pushBack(Object item) {
        items.addLast(item);
    }

    public synchronized void pushFront(Object item) {
        items.addFirst(item);
    }

    /** Puts item at index (0 is the front); an index past the end queues it last. */
    public synchronized void insertAt(int index, Object item) {
        if (index < 0) {
            index = 0;
        }
        if (index >= items.size()) {
            items.addLast(item);
        } else {
            items.add(index, item);
        }
    }

    public synchronized Object pop() {
        return items.isEmpty() ? null : items.removeFirst();
    }

    public synchronized Object peek() {
        return items.isEmpty() ? null : items.getFirst();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
    }

    public synchronized Object[] toArray() {
        return items.toArray();
    }
}
