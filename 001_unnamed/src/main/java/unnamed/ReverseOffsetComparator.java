/*
 * Orders MsgSnapshot objects by their date field, latest first; sortByOffset sorts an ArrayList in
 * place with it and returns the same list, or null for null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ReverseOffsetComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareByOffset((MsgSnapshot) o1, (MsgSnapshot) o2);
    }

    public int compareByOffset(MsgSnapshot lhs, MsgSnapshot rhs) {
        long diff = (lhs.date - rhs.date);
        // The sign is inverted: a later lhs date returns -1 so it sorts first, and equal dates
        // give 0.
        return (diff > 0L) ? -1 : (diff < 0L) ? 1 : 0;
    }

    public static ArrayList sortByOffset(ArrayList list) {
        if (list != null) {
            Collections.sort(list, new ReverseOffsetComparator());
        }
        return list;
    }
}
