/*
 * Keeps the search list's items as an ordered list of their rank values, which getContactId and
 * getRecord treat as contact ids, with selected ids moved to the front. applySelection rebuilds
 * this order from the current items whenever the selection or the group filter changes.
 * findPosition searches only the unselected part for a letter. When a filter text is set, lookups
 * go to the superclass instead of the ordered list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SortedItemList extends ContactSearchList
{
    /**
     * Selected ids in the order the items list them; its size is also the first position after the
     * selected block.
     */
    private Set selectedIds2;
    /**
     * Rank values of the items, with the selected ones first.
     */
    private List orderedIds;

    public SortedItemList()
    {
        selectedIds2 = new LinkedHashSet();
        orderedIds = new ArrayList();
        if (items == null)
        {
            return;
        }
        for (RecordEntry entry : items)
        {
            orderedIds.add(entry.rank);
        }
    }

    public SortedItemList(boolean showAll, boolean showEmpty)
    {
        super(showAll, showEmpty);
        selectedIds2 = new LinkedHashSet();
        orderedIds = new ArrayList();
        if (items == null)
        {
            return;
        }
        for (RecordEntry entry : items)
        {
            orderedIds.add(entry.rank);
        }
    }

    public int findQxinPosition()
    {
        return selectedIds2.size();
    }

    // selected ids are moved to the front of the ordered list
    public void applySelection(Set selectedCache, boolean copyCache)
    {
        selectedIds2.clear();
        if (items != null)
        {
            List oldlist = new ArrayList();
            for (RecordEntry entry : items)
            {
                oldlist.add(entry.rank);
            }
            orderedIds = oldlist;
            if (selectedCache != null && !selectedCache.isEmpty())
            {
                for (RecordEntry entry : items)
                {
                    if (selectedCache.contains(entry.rank))
                    {
                        selectedIds2.add(entry.rank);
                    }
                }

            }
            selectedIds2.addAll(selectedIds2);
            setSelectedIds(selectedIds2);
            for (Integer item : (Set<Integer>) selectedIds2)
                orderedIds.remove(item);

            orderedIds.addAll(0, selectedIds2);
        }
    }

    /** A group filter reorders the items: the ordered ids follow them, the selected ones still first. */
    @Override
    public void setFilter(int mode, boolean emptyFirst)
    {
        super.setFilter(mode, emptyFirst);
        // A copy is passed because applySelection clears selectedIds2 before reading its argument;
        // passing the set itself would lose the selection.
        applySelection(new LinkedHashSet(selectedIds2), false);
    }

    public void select(Set selectedCache)
    {
        applySelection(selectedCache, true);
    }

    @Override
    public int findPosition(char initial)
    {
        // Maps the initial to the first data byte the sort uses: '#' to '`', '?' to '{', and
        // upper-case letters to lower case by adding 32, so 'C' becomes 'c'.
        if (initial == '#')
        {
            initial = '`';
        }
        else if (initial == '?')
        {
            initial = '{';
        }
        else if (initial >= 'A')
        {
            initial += 32;
        }
        // The search skips the selected block and covers at most itemCount ids; with 10 items and
        // 3 selected it looks at positions 3 to 9.
        int last = itemCount > orderedIds.size() ? orderedIds.size() : itemCount;
        return SortedItemList.findLetterPosition(orderedIds, (byte)initial, selectedIds2.size(), last - selectedIds2.size());
    }

    @Override
    public int getContactId(int position)
    {
        if (filterText == null || filterText.length() == 0)
        {
            // Positions past the ordered list give id 0.
            return position < orderedIds.size() ? (Integer)orderedIds.get(position) : 0;
        }
        else
        {
            return super.getContactId(position);
        }
    }

    @Override
    public RecordEntry getRecord(int position)
    {
        RecordEntry record = null;
        if (filterText == null || filterText.length() == 0)
        {
            if (position < 0 || position >= orderedIds.size())
            {
                return null;
            }
            record = (RecordEntry)ContactEngine.getInstance().getContact((Integer)orderedIds.get(position));
        }
        else
        {
            record = super.getRecord(position);
        }

        return record;
    }

    /**
     * Binary search over ids sorted by their record's first data byte, limited to positions start
     * through start + size - 1, for the first id whose byte equals b. An equal hit with low < high
     * sets high = mid, so earlier equal entries are still reached. Example: bytes a, b, b, c at 0
     * to 3 and b = 'b' probe 1 (equal, high becomes 1), then 0 (lower, low becomes 1), then 1
     * again, which returns 1.
     */
    public static int findLetterPosition(List idlist, byte b, int start, int size)
    {
        int j;
        if (idlist == null)
        {
            j = 0;
        }
        else
        {
            int order;
            int high;
            int low;
            int mid;
            high = (start + size) - 1;
            low = start;
            mid = 0;
            while (low <= high)
            {
                mid = (low + high) >>> 1;
                order = (Integer)idlist.get(mid);
                RecordEntry e = (RecordEntry)ContactEngine.getInstance().getContact(order);
                if (e == null)
                {
                    // A missing record is passed over, so the search still moves on and ends.
                    low = mid + 1;
                    continue;
                }
                if (e.data[0] < b)
                {
                    low = mid + 1;
                }
                else if (e.data[0] == b)
                {
                    if (low == high)
                    {
                        return mid;
                    }
                    else
                    {
                        high = mid;
                    }
                }
                else
                {
                    high = mid - 1;
                }
            }

            // When no byte equals b, mid steps back by one if the last probe was above b, and the
            // result never goes below start.
            if (high < mid)
            {
                mid--;
            }
            return mid < start ? start : mid;
        }

        return j;
    }

    @Override
    public SearchList copyWith(FilterQuery filter)
    {
        // setFilter runs applySelection with the copy's still-empty selection, so the real
        // selection is applied afterwards; pruneSelection then runs on the finished copy.
        SortedItemList copy = new SortedItemList();
        copy.setFilter(firstIndex, includeEmpty);
        copy.setViewType(viewType);
        copy.setQuery(filterText);
        copy.applySelection(selectedIds, false);
        copy.pruneSelection();
        return copy;
    }
}
