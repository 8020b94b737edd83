/*
 * Orders ContactRecord objects by ascending contactId, with a null first argument sorting ahead;
 * BirthdayContactLoader sorts with it so that its binary search works.
 */
package unnamed;

import java.util.Comparator;

final class ContactIdComparator implements Comparator
{
    ContactIdComparator()
    {
        // nothing
    }

    @Override
    public int compare(Object o1, Object o2)
    {
        return compareById((ContactRecord)o1, (ContactRecord)o2);
    }

    public int compareById(ContactRecord contact1, ContactRecord contact2)
    {
        if (contact1 == null)
        {
            return -1;
        }
        else if (contact2 == null)
        {
            return 1;
        }
        else
        {
            return (int)(contact1.contactId - contact2.contactId);
        }
    }
}
