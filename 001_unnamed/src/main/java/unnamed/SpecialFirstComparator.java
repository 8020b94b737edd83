/*
 * Sorts entries for which ContactCallUtils.isSpecialContact holds ahead of all others; entries on
 * the same side keep the ItemComparator order of data, initial, extra and rank.
 */
package unnamed;

public class SpecialFirstComparator extends ItemComparator
{

    public SpecialFirstComparator()
    {
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareItems((RecordEntry)o1, (RecordEntry)o2);
    }

    @Override
    public int compareItems(RecordEntry entry1, RecordEntry entry2)
    {
        boolean isSpecial1 = ContactCallUtils.isSpecialContact(entry1);
        boolean isSpecial2 = ContactCallUtils.isSpecialContact(entry2);
        if(isSpecial1 != isSpecial2)
            return isSpecial1 ? -1 : 1;
        else
            return super.compareItems(entry1, entry2);
    }
}
