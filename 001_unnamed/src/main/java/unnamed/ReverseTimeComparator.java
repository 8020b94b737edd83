/*
 * Orders BackgroundQuery objects by getTime(), latest first; sortByTime sorts a LinkedList in
 * place with it and returns the same list, or null for null.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class ReverseTimeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByTime((BackgroundQuery) o1, (BackgroundQuery) o2);
    }

    public int compareByTime(BackgroundQuery lhs, BackgroundQuery rhs) {
        long diff = (lhs.getTime() - rhs.getTime());
        // A positive difference returns -1, which puts the later time first.
        return (diff > 0L) ? -1 : (diff < 0L) ? 1 : 0;
    }

    public static LinkedList sortByTime(LinkedList list) {
        if (list != null) {
            Collections.sort(list, new ReverseTimeComparator());
        }
        return list;
    }
}
