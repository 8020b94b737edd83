/*
 * Orders MessageItems by date, newest first.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;

public class MessageDateComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareDateDesc((MessageItem) lhs, (MessageItem) rhs);
    }

    public int compareDateDesc(MessageItem lhs, MessageItem rhs) {
        // Example: dates 100 and 50 give an offset of 50, so the result is -1 and the newer item
        // sorts first.
        long offset = lhs.getDate() - rhs.getDate();
        if (offset > 0)
            return -1;
        if (offset < 0)
            return 1;
        return 0;
    }

    /**
     * Sorts the given list in place and returns that same list; null returns null.
     */
    public static LinkedList sortByDateDesc(LinkedList l) {
        if (l == null)
            return null;
        Collections.sort(l, new MessageDateComparator());
        return l;
    }
}
