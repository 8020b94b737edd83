/*
 * Supplies the search list: a new SortedItemList on the first build, otherwise a copy of the
 * current list with no filter query.
 */
package unnamed;

public class ListProvider extends ContactListCache
{
    @Override
    protected SearchList buildContactList()
    {
        SearchList flist = null;
        if (contactList == null)
        {
            flist = new SortedItemList(showAll, showEmpty);
        }
        else
        {
            flist = contactList.copyWith((FilterQuery) null);
        }

        return flist;
    }
}
