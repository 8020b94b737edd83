/*
 * Orders contact number entries for ContactMatcher's sort: the owner's focus entry comes first,
 * and the others follow their records' data bytes, then lowercase initial, then extra bytes, then
 * rank.
 */
package unnamed;

import java.util.Comparator;

class MatchItemComparator
    implements Comparator
{

	/**
	 * Its focusId is read on every comparison, so the focus in force during a sort decides which
	 * entry goes first.
	 */
	final ContactMatcher owner;

    MatchItemComparator(ContactMatcher owner)
    {
    	this.owner = owner;
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareItems((ContactNumberItem)o1, (ContactNumberItem)o2);
    }

    /**
     * Lexicographic byte order where a shorter prefix comes first; a null is ordered as an empty array.
     */
    int compareBytes(byte first[], byte second[])
    {
        int i;
        if(first == null && second == null)
        {
            i = 0;
        } else
        {
            int j;
            int k;
            if(first == null)
                j = 0;
            else
                j = first.length;
            if(second == null)
                k = 0;
            else
                k = second.length;
            int l = j > k ? k : j;
            for(int m = 0; m < l; m++)
            {
                if(first[m] < second[m])
                    return -1;
                if(first[m] > second[m])
                    return 1;
            }
            if(j == k)
                i = 0;
            else
            if(j < k)
                i = -1;
            else
                i = 1;
        }
        return i;
    }

    /**
     * Looks up both records in the contact engine by contact id, and compares byte arrays with
     * compareBytes, so a null array ties with an empty one. Example: with equal data, initials "l"
     * and "m" give a negative result before the extra bytes or rank are looked at.
     */
    public int compareItems(ContactNumberItem item1, ContactNumberItem item2)
    {
        RecordEntry recordentry;
        RecordEntry recordentry1;
        int i;
        if(item1.itemId == owner.focusId)
            i = -1;
        else
        if(item2.itemId == owner.focusId)
            i = 1;
        else
        {
            recordentry = (RecordEntry)ContactEngine.getInstance().getContact(item1.getContactId());
            recordentry1 = (RecordEntry)ContactEngine.getInstance().getContact(item2.getContactId());
            i = compareBytes(recordentry.data, recordentry1.data);
            if(i == 0)
            {
                i = recordentry.getInitialLower().compareTo(recordentry1.getInitialLower());
                if(i == 0)
                {
                    int j = compareBytes(recordentry.extra, recordentry1.extra);
                    if(j != 0)
                        i = j;
                    else
                    if(recordentry.rank < recordentry1.rank)
                        i = -1;
                    else
                    if(recordentry.rank > recordentry1.rank)
                        i = 1;
                    else
                        i = 0;
                }
            }
        }
        return i;
    }
}
