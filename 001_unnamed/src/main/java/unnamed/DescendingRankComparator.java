/*
 * Orders RecordEntry objects by debugIndex from highest to lowest, by subtracting the first
 * entry's value from the second's.
 */
package unnamed;

import java.util.Comparator;

public class DescendingRankComparator
    implements Comparator
{

    public DescendingRankComparator()
    {
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareByRankDesc((RecordEntry)o1, (RecordEntry)o2);
    }

    public int compareByRankDesc(RecordEntry entry1, RecordEntry entry2)
    {
        return entry2.debugIndex - entry1.debugIndex;
    }
}
