/*
 * Orders RecordEntry objects by their data bytes, then by lower-cased initial, then by extra
 * bytes, and finally by ascending rank.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator
    implements Comparator
{

    public ItemComparator()
    {
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareItems((RecordEntry)o1, (RecordEntry)o2);
    }

    /**
     * Compares byte arrays element by element as signed values, treating null as empty. When one
     * array is a prefix of the other the shorter sorts first, so {1, 2} against {1, 2, 3} gives
     * -1, and two nulls give 0.
     */
    public static int compareBytes(byte first[], byte second[])
    {
        int i = first == null ? 0 : first.length;
        int j = second == null ? 0 : second.length;
        int k = i <= j ? i : j;
        int l = 0;
        do
        {
label0:
            {
                if(l < k)
                {
                    if(first[l] < second[l])
                        return -1;
                    if(first[l] > second[l])
                        return 1;
                    break label0;
                }
                if(i != j)
                    return i >= j ? 1 : -1;
                else
                    return 0;
            }
            l++;
        } while(true);
    }

    public int compareItems(RecordEntry entry1, RecordEntry entry2)
    {
        int i = compareBytes(entry1.data, entry2.data);
        if(i == 0)
        {
            i = entry1.getInitialLower().compareTo(entry2.getInitialLower());
            if(i == 0)
            {
                i = compareBytes(entry1.extra, entry2.extra);
                if(i == 0)
                {
                    // Rank decides last; comparing instead of subtracting keeps the sign right for
                    // any two int values.
                    if(entry1.rank < entry2.rank)
                        i = -1;
                    else
                    if(entry1.rank > entry2.rank)
                        i = 1;
                    else
                        i = 0;
                }
            }
        }
        return i;
    }
}
