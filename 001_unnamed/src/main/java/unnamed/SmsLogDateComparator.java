/*
 * Orders SmsLog entries newest first by date, and offers a helper that sorts a list in place with
 * that order.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SmsLogDateComparator implements Comparator {
    @Override
    public int compare(Object p1, Object p2){
        return compareByDate((SmsLog) p1, (SmsLog) p2);
    }

    public int compareByDate(SmsLog log1, SmsLog log2){
        // For dates 200 and 100 the difference is 100, so -1 puts the 200 entry first; equal dates
        // give 0.
        long result = log1.date - log2.date;
        if(result > 0L){
            return -1;
        }
        return result < 0L ? 1 : 0;
    }

    /**
     * Returns the same list after sorting it in place, or null for a null list; every element must
     * be an SmsLog or the compare cast throws.
     */
    public static List sortByDateDescending(List list){
        if (list == null) {
            return null;
        }
        Collections.sort(list, new SmsLogDateComparator());
        return list;
    }
}
