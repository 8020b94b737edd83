/*
 * Builds a searchable list of contact phone numbers from the contact engine's cache, one entry per
 * distinct number of each qualifying record, with mode choosing which records and numbers qualify.
 * loadItems fills numberItems, then sortItems puts selected entries first and orders each part
 * with MatchItemComparator, and buildIndex indexes the result for letter jumps. setQuery narrows
 * the list by pinyin or T9 scoring, reuses earlier results kept in history, and fills filtered,
 * which getItem reads ahead of numberItems. Selection is a set of itemIds that the sort, the
 * selection methods and collectItems all share; collectItems preselects preset numbers.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import com.tencent.tccsync.MatchResult;
import com.tencent.tccsync.PinYinMatch;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ContactMatcher extends AbstractContactSearchList
        implements MatchResultSource
{
    /**
     * Letter index over numberItems, rebuilt by buildIndex after each load.
     */
    private AlphabetIndex index;
    /**
     * All loaded entries, or null when nothing qualifies. filterIncremental swaps entries in
     * place, so after a search this order differs from the sorted one until onViewChanged sorts
     * again.
     */
    private ContactNumberItem[] numberItems;
    private List sourceList;
    /**
     * Chooses which records and numbers qualify in buildItems and collectItems, which test the
     * values 0, 1, 3 and 4.
     */
    private int mode;
    /**
     * Size of the whole selection after the last collectItems call.
     */
    private int matchCount;
    /**
     * Current search results in score order, or null when no search is active; getItem reads it
     * first.
     */
    private ContactNumberItem[] filtered;
    /**
     * itemId that MatchItemComparator sorts ahead of every other entry; -1 means none, and
     * setCount resets it when that entry is deselected.
     */
    int focusId;
    /**
     * Number of selected entries that the last sortItems moved to the front of numberItems;
     * getPositionForLetter searches only the entries after them.
     */
    int prefixCount;
    /**
     * Numbers left out entirely; null means none are left out.
     */
    HashSet excluded;
    /**
     * Last itemId handed out; it stays negative until nextId seeds it.
     */
    private int idSeed;
    /**
     * Maps makeKey(rank, number, false) to the itemId made for that record and number.
     */
    Map keyIndex;

    /**
     * Leaves out the numbers in the set and has no preset numbers, so no entry starts selected;
     * loading happens at once.
     */
    public ContactMatcher(HashSet hashset, int i)
    {
        idSeed = -1;
        mode = 1;
        focusId = -1;
        prefixCount = 0;
        mode = i;
        excluded = hashset;
        loadItems();
    }

    /**
     * Numbers in the list that PhoneNumberUtils.compare matches to an entry start selected, except
     * in mode 0, where those entries are left out instead.
     */
    public ContactMatcher(List list, int i)
    {
        idSeed = -1;
        mode = 1;
        focusId = -1;
        prefixCount = 0;
        mode = i;
        sourceList = list;
        loadItems();
    }

    @Override
    protected void loadItems()
    {
        // Both collections are reset first because collectItems adds to them while it builds.
        keyIndex = new HashMap();
        selectedIds = new HashSet();
        numberItems = buildItems(sourceList);
        itemCount = countItems();
        // When nothing qualifies, numberItems stays null and sorting and indexing are skipped.
        if(numberItems != null)
        {
            sortItems();
            buildIndex();
        }
    }

    @Override
    protected int countItems()
    {
        return numberItems == null ? 0 : numberItems.length;
    }

    /**
     * Returns null unless the engine's cache is ready, its map exists and at least one entry
     * qualifies. Records without numbers are skipped. Mode 4 takes every visible record; in other
     * modes a record with related entries qualifies only in mode 0 and only if visible, and a
     * record without them qualifies only in mode 1.
     */
    protected ContactNumberItem[] buildItems(List list)
    {
        ContactEngine contactengine = ContactEngine.getInstance();
        Map map = contactengine.getContacts();
        ContactNumberItem[] acontacts = null;
        if(contactengine.isCacheReady() && map != null)
        {
            LinkedList linkedlist = new LinkedList();
            Iterator iterator = map.values().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                RecordEntry recordentry = (RecordEntry)iterator.next();
                if(recordentry == null || recordentry.getNumbers() == null || recordentry.getNumbers().size() == 0)
                    continue;
                if(mode == 4 && recordentry.isVisible())
                {
                    collectItems(recordentry, list, linkedlist);
                    continue;
                }
                if(recordentry.getRelatedCount() > 0)
                {
                    switch(mode)
                    {
                        case 3:
                            break;

                        case 0:
                            if(recordentry.isVisible())
                                collectItems(recordentry, list, linkedlist);
                            break;
                    }
                    continue;
                }
                if(mode == 1)
                    collectItems(recordentry, list, linkedlist);
            } while(true);
            int i = linkedlist.size();
            if(i > 0)
            {
                acontacts = new ContactNumberItem[i];
                linkedlist.toArray(acontacts);
            }
        }
        return acontacts;
    }

    /**
     * Seeds from the clock in milliseconds divided by 10000 on first use, then counts up, so ids
     * within one matcher are distinct; if the division gives 500, ids run 501, 502 and so on.
     */
    private int nextId()
    {
        if(idSeed < 0)
            idSeed = (int)(System.currentTimeMillis() / 10000L);
        idSeed++;
        return idSeed;
    }

    /**
     * Adds one entry per distinct number text of the record. Modes 0 and 3 take only numbers
     * flagged hidden; mode 0 drops preset numbers, while the other modes keep and select them;
     * every mode but 4 drops the number built from the account's id; mode 4 keeps only records
     * with rank 0 or more or a shared number; numbers in excluded are always dropped. Each kept
     * entry gets a new itemId and a keyIndex entry.
     */
    private void collectItems(RecordEntry record, List presetNumbers, LinkedList items)
    {
        matchCount = 0;
        List numbers = record.getNumbers();
        HashSet seen = new HashSet();
        String ownNumber = PhoneFormatter.normalize(PhoneFormatter.formatLong(AccountInfo.getInstance().getQxinId()));
        if(numbers != null)
        {
            int i = numbers.size();
            int j = 0;
            while(j < i) 
            {
                TagItem tagitem = (TagItem)numbers.get(j);
                if((mode == 0 || mode == 3) && !tagitem.hidden)
                {
                    j++;
                } else
                {
                    if(seen.contains(tagitem.text))
                    {
                        j++;
                    } else
                    {
                        seen.add(tagitem.text);
                        boolean preset = false;
                        if(presetNumbers != null)
                        {
                            for(Iterator iterator = presetNumbers.iterator(); iterator.hasNext();)
                            {
                                String presetNumber = (String)iterator.next();
                                if(PhoneNumberUtils.compare(presetNumber, tagitem.text))
                                    preset = true;
                            }
                        }
                        if(mode != 0 || !preset)
                        {
                            if(mode == 4 || tagitem.text == null || !PhoneNumberUtils.compare(tagitem.text, ownNumber))
                            {
                                if(mode != 4 || record.rank >= 0 || record.isSharedNumber())
                                {
                                    if(excluded == null || !excluded.contains(tagitem.text))
                                    {
                                        int k = nextId();
                                        ContactNumberItem numberItem = new ContactNumberItem();
                                        numberItem.itemId = k;
                                        numberItem.setContactId(record.rank);
                                        numberItem.setName(record.getDisplayName());
                                        numberItem.setNumber(tagitem.text);
                                        // The index is the number's position in the record's full
                                        // list, so skipped numbers still count toward it.
                                        numberItem.setNumberIndex((short)j);
                                        numberItem.setAttributes(record.data);
                                        numberItem.setExtras(record.extra);
                                        String key;
                                        if(preset)
                                            selectedIds.add(k);
                                        items.add(numberItem);
                                        (new StringBuilder()).append(record.rank).append("~").append(tagitem.text);
                                        key = makeKey(record.rank, tagitem.text, false);
                                        keyIndex.put(key, Integer.valueOf(k));
                                    }
                                }
                            }
                        }
                        j++;
                    }
                }
            }
        }
        // The selection is shared across records, so this is the running total of all selected
        // entries so far, not only this record's.
        matchCount = selectedIds.size();
    }

    /**
     * Example: rank 12 and number "555" give "12~555", or "12~555~p" when flag is set; a null
     * number is written as "null".
     */
    public static String makeKey(int rank, String number, boolean flag)
    {
        StringBuilder key = new StringBuilder();
        key.append(rank);
        key.append("~");
        key.append(number);
        if(flag)
        {
            key.append("~");
            key.append("p");
        }
        return key.toString();
    }

    public int getMatchCount()
    {
        return matchCount;
    }

    /**
     * Indexes every loaded entry, including the selected prefix.
     */
    protected void buildIndex()
    {
        index = new AlphabetIndex();
        index.indexArrayItems(numberItems, 0, countItems());
    }

    public AlphabetIndex getIndex()
    {
        return index;
    }

    /**
     * Returns 0 when nothing is loaded.
     */
    public int getPositionForLetter(char c)
    {
        int i = 0;
        if(numberItems != null)
        {
            // '#' and '?' sort just before 'a' and just after 'z'; letters are lowered
            if(c == '#')
                c = '`';
            else
            if(c == '?')
                c = '{';
            else
            if(c >= 'A')
                c += 32;
            if(numberItems != null)
                i = numberItems.length;
            // Only the entries after the selected prefix are searched, because the prefix is
            // sorted on its own and does not follow letter order with the rest.
            int j = i - prefixCount;
            i = binarySearch(numberItems, (byte)c, prefixCount, j);
        }
        return i;
    }

    /**
     * Finds the first position in start to start+count-1 whose record's first data byte equals
     * key; on an equal byte it pulls high down onto it instead of stopping. Entries with no record
     * or no data count as below the key. With no equal byte it returns the last position below the
     * key, or start: for first bytes a, a, c, c and key b it returns 1. An empty range returns
     * start.
     */
    public int binarySearch(ContactNumberItem[] items, byte key, int start, int count)
    {
        int high = start + count - 1;
        int mid = 0;
        int low = start;
        while(low <= high)
        {
            mid = (low + high) >>> 1;
            RecordEntry recordentry = (RecordEntry)ContactEngine.getInstance().getContact(items[mid].getContactId());
            if(recordentry == null || recordentry.data == null)
                low = mid + 1;
            else
            {
                if(recordentry.data[0] < key)
                {
                    low = mid + 1;
                } else
                if(recordentry.data[0] == key)
                {
                    if(low == high)
                        return mid;
                    high = mid;
                } else
                {
                    high = mid - 1;
                }
            }
        }
        if(high < mid)
            mid--;
        return mid >= start ? mid : start;
    }

    /**
     * Adds the itemId at position i to the selection; a position with no entry, which getContactId
     * reports as Integer.MIN_VALUE, is ignored.
     */
    @Override
    public void setMode(int i)
    {
        if(selectedIds != null)
        {
            int j = getContactId(i);
            if(j != 0x80000000)
                selectedIds.add(j);
        }
    }

    public void setFocusId(int i)
    {
        focusId = i;
    }

    @Override
    public Set getIds()
    {
        return selectedIds;
    }

    public Map getKeyIndex()
    {
        return keyIndex;
    }

    @Override
    public void setSelectedIds(Set set)
    {
    }

    /**
     * Compares sizes only; the ids are not checked against the current entries.
     */
    @Override
    public boolean isAllCollected()
    {
        return selectedIds != null && selectedIds.size() == getCount();
    }

    /**
     * Removes the itemId at position i from the selection, and clears focusId when it pointed at
     * that entry.
     */
    @Override
    public void setCount(int i)
    {
        int j = getContactId(i);
        if(j != 0x80000000)
        {
            selectedIds.remove(j);
            if(j == focusId)
                focusId = -1;
        }
    }

    @Override
    public void clearSelection()
    {
        selectedIds.clear();
    }

    /**
     * Selects every position below getCount(), reading through getItem, so filtered results are
     * used while a search is active.
     */
    @Override
    public void collectIds()
    {
        int i = getCount();
        for(int j = 0; j < i; j++)
        {
            int k = getContactId(j);
            selectedIds.add(k);
        }

    }

    /**
     * Returns the entry's itemId; Integer.MIN_VALUE marks a position with no entry.
     */
    @Override
    public int getContactId(int i)
    {
        ContactNumberItem item = getItem(i);
        return item == null ? 0x80000000 : item.itemId;
    }

    @Override
    public boolean isSelected(int i)
    {
        int j = getContactId(i);
        return selectedIds.contains(j);
    }

    @Override
    public List getResults()
    {
        return null;
    }

    /**
     * Negative positions give null. Positions inside filtered read from it; any other position
     * reads numberItems, and a position past its end gives null.
     */
    public ContactNumberItem getItem(int i)
    {
        ContactNumberItem item;
        if(i < 0)
            item = null;
        else
        if(filtered != null && i < filtered.length)
            item = filtered[i];
        else
        if(i < numberItems.length)
            item = numberItems[i];
        else
            item = null;
        return item;
    }

    @Override
    public int getMode()
    {
        return 0;
    }

    @Override
    public void setFilter(int i, boolean flag)
    {
    }

    // Moves the selected items to the front and returns how many there are
    protected int partitionSelected(ContactNumberItem items[])
    {
        int i;
        int j;
        int k;
        boolean flag;
        if(selectedIds == null || selectedIds.size() == 0)
            i = 0;
        else
        {
            j = 0;
            if(items == null)
                k = 0;
            else
                k = items.length;
            k--;
            flag = true;
            // Two-pointer pass: j skips selected entries from the left, k skips unselected ones
            // from the right, and a pair is swapped when both are out of place. flag stays false
            // after a right step, so the left entry, already known to be unselected, is not tested
            // again. Example: with selection {2}, ids 1, 2, 3 become 2, 1, 3 and the result is 1.
            while(j < k) 
            {
                if(flag && selectedIds.contains(items[j].itemId))
                {
                    j++;
                    continue;
                }
                if(!selectedIds.contains(items[k].itemId))
                {
                    k--;
                    flag = false;
                    continue;
                }
                ContactNumberItem temp = items[j];
                items[j] = items[k];
                items[k] = temp;
                j++;
                k--;
                flag = true;
            }
            // When the pointers meet, the entry there counts only if it is selected; an empty or
            // null array gives 0.
            i = k + 1;
            if(j == k && !selectedIds.contains(items[k].itemId))
                i--;
        }
        return i;
    }

    public boolean hasPrefixMatches()
    {
        return prefixCount > 0;
    }

    /**
     * Keeps the selected entries in front, sorts that prefix and the rest separately with
     * MatchItemComparator, and stores the prefix size in prefixCount.
     */
    public void sortItems()
    {
        ContactNumberItem[] contact2s = numberItems;
        prefixCount = partitionSelected(contact2s);
        if(prefixCount > 0)
            Arrays.sort(contact2s, 0, prefixCount, new MatchItemComparator(this));
        if(contact2s != null)
            Arrays.sort(contact2s, prefixCount, contact2s.length, new MatchItemComparator(this));
    }

    /**
     * Scores item against query; 0 means no match. A full pinyin match scores 100,000,000 minus
     * 100,000 per hit (not below 0), plus 100,000,000, plus 100,000 times offset times k, where k
     * is offset as a percentage of the pinyin length. The score doubles when there are no hits,
     * offset covers the whole pinyin and the item is not fuzzy; then the item's flags are added
     * and type is set to 0. Example: 1 hit, offset 3 and length 6 give k 50 and 214,900,000 before
     * flags.
     */
    protected int scorePinyin(PinyinItem item, String query, AtomicInteger hitCount, AtomicInteger offset, AtomicReference highlightRef, AtomicInteger highlightLength, AtomicBoolean allAscii)
    {
        int i = 0;
        byte highlight[] = new byte[64];
        if(PinYinMatch.pinyinMatchHL(item.getPinyin(), query, hitCount, offset, null, highlight, highlightLength, allAscii))
        {
            if(highlightRef != null)
                highlightRef.set(highlight);
            item.getPinyin();
            int j = item.getPinyin().length();
            int k;
            if(j == 0)
                k = 0;
            else
                k = (100 * offset.get()) / j;
            i = 100000000 - 10 * (10000 * hitCount.get());
            if(i < 0)
                i = 0;
            i += 100000000 + 10 * (10000 * (offset.get() * k));
            if (hitCount.get() == 0 && item.getPinyin().length() == offset.get() && !item.isFuzzy())
            {
            i += i;
            }
            i += item.getFlags();
            item.setType('\0');
        }
        // Fallback on the initials: the same base, plus 60,000,000 and 100,000 per query
        // character, with type set to 1.
        if(i == 0)
        {
            if(!PinYinMatch.telNumStrMatch(item.getInitials(), query, hitCount, offset))
                i = 0;
            else
            {
            i = 100000000 - 10 * (10000 * hitCount.get());
            if(i < 0)
                i = 0;
            i += 60000000 + 10 * (10000 * (query.length()));
            item.setType('\001');
            }
        }
        return i;
	}

    /**
     * Same scheme as scorePinyin but with the T9 matcher, except that a full match doubles without
     * the fuzzy test, and the initials fallback adds 100,000 per unit of the returned offset
     * rather than per query character.
     */
    protected int scoreT9(PinyinItem item, String query, AtomicInteger hitCount, AtomicInteger offset, AtomicReference highlightRef, 
                AtomicInteger highlightLength, AtomicBoolean allAscii)
    {
        int i = 0;
        byte highlight[] = new byte[64];
        if(PinYinMatch.pinyinT9MatchHL(item.getPinyin(), query, hitCount, offset, null, highlight, highlightLength, allAscii))
        {
            if(highlightRef != null)
                highlightRef.set(highlight);
            int j = item.getPinyin().length();
            int k;
            if(j == 0)
                k = 0;
            else
                k = (100 * offset.get()) / j;
            i = 100000000 - 10 * (10000 * hitCount.get());
            if(i < 0)
                i = 0;
            i += 100000000 + ( 10 * (offset.get() * k))  * 10000;
            if(hitCount.get() == 0 && item.getPinyin().length() == offset.get())
                i += i;
            i += item.getFlags();
            item.setType('\0');
        }
        if(i == 0 && PinYinMatch.telNumStrMatch(item.getInitials(), query, hitCount, offset))
        {
            i = 100000000 - 10 * (10000 * hitCount.get());
            if(i < 0)
                i = 0;
            i += 60000000 + 10 * (10000 * (offset.get()));
            item.setType('\001');
        }
        return i;
    }

    /**
     * viewType 0 picks T9 scoring, and any other value picks pinyin. A positive score stores the
     * hit count and offset, adds 10 times the item's rank, and attaches a highlight span when the
     * matcher produced one. subRank is always written, so a failed match leaves 0. Example: rank 3
     * and score 214,900,000 give 214,900,030.
     */
    private void applyMatch(PinyinItem item, String query)
    {
        AtomicInteger hitCount = new AtomicInteger();
        AtomicInteger offset = new AtomicInteger();
        AtomicReference highlightRef = new AtomicReference();
        AtomicInteger highlightLength = new AtomicInteger();
        AtomicBoolean allAscii = new AtomicBoolean();
        
        int i;
        if(viewType == 0)
            i = scoreT9(item, query, hitCount, offset, highlightRef, highlightLength, allAscii);
        else
            i = scorePinyin(item, query, hitCount, offset, highlightRef, highlightLength, allAscii);
        
        if(i > 0)
        {
            item.setHitCount(hitCount.get());
            item.setOffset(offset.get());
            i = 10 * item.getRank() + i;
            if(highlightLength.get() > 0)
            {
                byte highlight[] = (byte[])highlightRef.get();
                item.setExtraInfo(new LazySpannable(highlight, highlightLength.get(), allAscii.get()));
            }
        }
        item.setSubRank(i);
    }

    /**
     * Scores the item and adds it to results only when its subRank is positive; a null item gives
     * false.
     */
    private boolean matchItem(LinkedList results, ContactNumberItem item, String query)
    {
        boolean matched;
        if(item == null)
        {
            matched = false;
        } else
        {
            applyMatch(item, query);
            if(item.getSubRank() > 0)
            {
                results.add(item);
                matched = true;
            } else
            {
                matched = false;
            }
        }
        return matched;
    }

    @Override
    protected void onViewChanged()
    {
        filterText = "";
        // Searching swaps entries of numberItems in place, so a non-empty history means the sorted
        // order must be rebuilt.
        if(history.size() > 0)
            sortItems();
        history.clear();
        // With filtered cleared, getItem reads numberItems again.
        filtered = null;
        itemCount = countItems();
    }

    // Reuses the latest cached result whose query is a prefix of the new one
    private void filterIncremental(String query)
    {
        int k = history.size();
        int j = k - 1;
        ContactGroupEntry cached;
        boolean sameQuery;
        // Walks history from newest to oldest and removes the entries newer than the one that
        // matches; if none matches, the whole history is cleared. sameQuery marks a repeat of the
        // cached query, so no duplicate history entry is added.
        while(true)
        {
            if(j < 0)
            {
                sameQuery = false;
                cached = null;
                break;
            }
            cached = (ContactGroupEntry)history.get(j);
            if(!matchesPrefix(cached.label, query))
            {
                if(j == 0)
                    history.clear();
                j--;
                continue;
            }
            sameQuery = cached.label.length() == query.length();
            k--;
            for(; k >= j + 1; k--)
                history.remove(k);
            break;
        }

        int l;
        // A cached entry's kind is how many entries at the front of numberItems matched it, so
        // only those are rescanned; without a cached entry, every entry is scanned.
        if(cached != null)
            l = cached.kind;
        else
            l = countItems();
        if(l == 0)
        {
            itemCount = 0;
        } else
        {
            LinkedList results = new LinkedList();
            l--;
            int i = 0;
            boolean flag2 = true;
            // Same two-pointer partition as partitionSelected, with matchItem as the test, so
            // matched entries move to the front and are scored on the way.
            while(i < l)
            {
                if(flag2 && matchItem(results, numberItems[i], query))
                {
                    i++;
                    continue;
                }
                if(!matchItem(results, numberItems[l], query))
                {
                    l--;
                    flag2 = false;
                    continue;
                }
                ContactNumberItem temp = numberItems[i];
                numberItems[i] = numberItems[l];
                numberItems[l] = temp;
                i++;
                l--;
                flag2 = true;
            }
            // matchedCount is the size of the matched front block; it becomes the kind of the new
            // history entry.
            int matchedCount = l + 1;
            if(i == l && !matchItem(results, numberItems[l], query))
                matchedCount--;
            int resultCount = results.size();
            ContactNumberItem[] sorted = new ContactNumberItem[resultCount];
            results.toArray(sorted);
            // Results go into filtered in reverse natural order.
            Arrays.sort(sorted, 0, resultCount, Collections.reverseOrder());
            filtered = sorted;
            itemCount = resultCount;
            if(!sameQuery)
                history.add(new ContactGroupEntry(this, query, matchedCount));
        }
    }

    /**
     * Null becomes empty and the text is lowercased; an empty query resets the view, and any other
     * query narrows it.
     */
    @Override
    public synchronized void setQuery(String query)
    {
        if(query == null)
            query = "";
        else
            query = query.toLowerCase();
        if(filterText != query)
        {
            filterText = query;
            if(query.length() == 0)
                onViewChanged();
            else
                filterIncremental(query);
        }
    }

    /**
     * Reads filtered only; gives null when no search is active or the position is out of range.
     */
    public PinyinItem getMatchAt(int i)
    {
        PinyinItem pinyinitem;
        if(filtered == null || i < 0 || i >= filtered.length)
            pinyinitem = null;
        else
            pinyinitem = filtered[i];
        return pinyinitem;
    }

    /**
     * Reloads from the engine, which resets the selection and keyIndex, passes the current filter
     * text back through setQuery and returns this same matcher; the argument is not used.
     */
    @Override
    public SearchList copyWith(FilterQuery filterquery)
    {
        loadItems();
        setQuery(filterText);
        return this;
    }

    @Override
    public MatchResult getMatchResult(int i)
    {
        return null;
    }

    @Override
    public String getLabel()
    {
        return null;
    }


}
