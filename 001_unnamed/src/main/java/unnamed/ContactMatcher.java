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

/**
 * Contact list built from the engine cache, one row per phone number, with selection, letter jumps
 * and incremental search.
 */
public class ContactMatcher extends AbstractContactSearchList
        implements MatchResultSource
{
    private AlphabetIndex index;
    private ContactNumberItem[] items3;
    private List sourceList;
    private int mode;
    private int matchCount;
    private ContactNumberItem[] filtered;
    int focusId;
    int prefixCount;
    HashSet excluded;
    private int idSeed;
    Map keyIndex;

    /**
     * Builds rows while leaving out the numbers in hashset; mode picks which records qualify.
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
     * Builds rows and preselects those whose number matches an entry in list.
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
        keyIndex = new HashMap();
        selectedIds = new HashSet();
        items3 = buildItems(sourceList);
        itemCount = countItems();
        // When nothing qualifies, items3 stays null and sorting and indexing are skipped.
        if(items3 != null)
        {
            sortItems();
            buildIndex();
        }
    }

    @Override
    protected int countItems()
    {
        return items3 == null ? 0 : items3.length;
    }

    /**
     * Returns null when the cache is not ready or no row qualifies, never an empty array.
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
                // Records without numbers never give rows.
                if(recordentry == null || recordentry.getNumbers() == null || recordentry.getNumbers().size() == 0)
                    continue;
                // Mode 4 takes every record that is not deleted, whether grouped or not.
                if(mode == 4 && recordentry.isVisible())
                {
                    collectItems(recordentry, list, linkedlist);
                    continue;
                }
                if(recordentry.getRelatedCount() > 0)
                {
                    // Grouped records give rows only in mode 0 and only when not deleted; mode 3
                    // skips them.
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
                // Ungrouped records give rows only in mode 1.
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
     * Ids start from the current time in units of ten seconds and then count up, so rebuilds in a
     * new session get fresh ids.
     */
    private int nextId()
    {
        if(idSeed < 0)
            idSeed = (int)(System.currentTimeMillis() / 10000L);
        idSeed++;
        return idSeed;
    }

    /**
     * Adds one row per distinct number of the record that passes the mode, preset-list, own-number
     * and exclusion checks.
     */
    private void collectItems(RecordEntry recordentry, List list, LinkedList linkedlist)
    {
        matchCount = 0;
        List list1 = recordentry.getNumbers();
        HashSet hashset = new HashSet();
        String s = PhoneFormatter.normalize(PhoneFormatter.formatLong(AccountInfo.getInstance().getQxinId()));
        if(list1 != null)
        {
            int i = list1.size();
            int j = 0;
            while(j < i) 
            {
                TagItem tagitem = (TagItem)list1.get(j);
                // Modes 0 and 3 keep only numbers whose hidden flag is set.
                if((mode == 0 || mode == 3) && !tagitem.hidden)
                {
                    j++;
                } else
                {
                    // A repeated number in the same record is added once.
                    if(hashset.contains(tagitem.text))
                    {
                        j++;
                    } else
                    {
                        hashset.add(tagitem.text);
                        boolean flag = false;
                        if(list != null)
                        {
                            for(Iterator iterator = list.iterator(); iterator.hasNext();)
                            {
                                String s1 = (String)iterator.next();
                                if(PhoneNumberUtils.compare(s1, tagitem.text))
                                    flag = true;
                            }
                        }
                        // In mode 0, numbers found in the preset list are left out instead of
                        // being preselected.
                        if(mode != 0 || !flag)
                        {
                            // Outside mode 4 the account's own number is skipped.
                            if(mode == 4 || tagitem.text == null || !PhoneNumberUtils.compare(tagitem.text, s))
                            {
                                // Mode 4 needs a non-negative rank or a synced record.
                                if(mode != 4 || recordentry.rank >= 0 || recordentry.isSharedNumber())
                                {
                                    if(excluded == null || !excluded.contains(tagitem.text))
                                    {
                                        int k = nextId();
                                        ContactNumberItem numberItem = new ContactNumberItem();
                                        numberItem.itemId = k;
                                        numberItem.setContactId(recordentry.rank);
                                        numberItem.setName(recordentry.getDisplayName());
                                        numberItem.setNumber(tagitem.text);
                                        numberItem.setNumberIndex((short)j);
                                        numberItem.setAttributes(recordentry.data);
                                        numberItem.setExtras(recordentry.extra);
                                        String s4;
                                        if(flag)
                                            selectedIds.add(k);
                                        linkedlist.add(numberItem);
                                        (new StringBuilder()).append(recordentry.rank).append("~").append(tagitem.text);
                                        // The key has the form "rank~number" and maps to the row
                                        // id, for lookup by record and number.
                                        s4 = makeKey(recordentry.rank, tagitem.text, false);
                                        keyIndex.put(s4, Integer.valueOf(k));
                                    }
                                }
                            }
                        }
                        j++;
                    }
                }
            }
        }
        // The count reflects all selections so far, because selectedIds is shared across records.
        matchCount = selectedIds.size();
    }

    /**
     * Example: makeKey(7, "123", true) gives "7~123~p".
     */
    public static String makeKey(int i, String s, boolean flag)
    {
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(i);
        stringbuilder.append("~");
        stringbuilder.append(s);
        if(flag)
        {
            stringbuilder.append("~");
            stringbuilder.append("p");
        }
        return stringbuilder.toString();
    }

    public int getMatchCount()
    {
        return matchCount;
    }

    protected void buildIndex()
    {
        index = new AlphabetIndex();
        index.indexArrayItems(items3, 0, countItems());
    }

    public AlphabetIndex getIndex()
    {
        return index;
    }

    /**
     * Returns the first position at or after prefixCount whose sort key starts with the given
     * letter, or the nearest one.
     */
    public int getPositionForLetter(char c)
    {
        int i = 0;
        if(items3 != null)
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
            if(items3 != null)
                i = items3.length;
            int j = i - prefixCount;
            // Only the part after the selected prefix is searched, since the prefix is sorted
            // separately.
            i = binarySearch(items3, (byte)c, prefixCount, j);
        }
        return i;
    }

    /**
     * Lower-bound search on the first sort-key byte over count items from start; the result is
     * never below start.
     */
    public int binarySearch(ContactNumberItem[] numberItems, byte key, int start, int count)
    {
        int high = start + count - 1;
        int mid = 0;
        int low = start;
        while(low <= high)
        {
            mid = (low + high) >>> 1;
            RecordEntry recordentry = (RecordEntry)ContactEngine.getInstance().getContact(numberItems[mid].getContactId());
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
                    // On equal keys the upper end shrinks to mid, so the search keeps moving
                    // toward the first equal entry.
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

    @Override
    public void setMode(int i)
    {
        if(selectedIds != null)
        {
            int j = getContactId(i);
            // 0x80000000 marks a position that has no row.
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

    @Override
    public boolean isAllCollected()
    {
        // True only when every visible row's id is selected.
        return selectedIds != null && selectedIds.size() == getCount();
    }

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
     * While a filter is active, positions inside the filtered result read from it; other positions
     * fall back to the full array.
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
        if(i < items3.length)
            item = items3[i];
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
    protected int partitionSelected(ContactNumberItem numberItems[])
    {
        int i;
        int j;
        int k;
        boolean flag;
        // No selection means no prefix, and the array is left as it is.
        if(selectedIds == null || selectedIds.size() == 0)
            i = 0;
        else
        {
            j = 0;
            if(numberItems == null)
                k = 0;
            else
                k = numberItems.length;
            // Two indexes move toward each other and swap an unselected front item with a selected
            // back item.
            k--;
            flag = true;
            while(j < k) 
            {
                if(flag && selectedIds.contains(numberItems[j].itemId))
                {
                    j++;
                    continue;
                }
                if(!selectedIds.contains(numberItems[k].itemId))
                {
                    k--;
                    flag = false;
                    continue;
                }
                ContactNumberItem temp = numberItems[j];
                numberItems[j] = numberItems[k];
                numberItems[k] = temp;
                j++;
                k--;
                flag = true;
            }
            i = k + 1;
            // When the indexes meet, the middle item is counted only if it is selected.
            if(j == k && !selectedIds.contains(numberItems[k].itemId))
                i--;
        }
        return i;
    }

    public boolean hasPrefixMatches()
    {
        return prefixCount > 0;
    }

    /**
     * Selected rows go first, each part is sorted by name, and prefixCount marks the split.
     */
    public void sortItems()
    {
        ContactNumberItem[] numberItems = items3;
        prefixCount = partitionSelected(numberItems);
        if(prefixCount > 0)
            Arrays.sort(numberItems, 0, prefixCount, new MatchItemComparator(this));
        if(numberItems != null)
            Arrays.sort(numberItems, prefixCount, numberItems.length, new MatchItemComparator(this));
    }

    /**
     * Scores a pinyin match higher for fewer hits and a higher offset share; an initials match is
     * the fallback and scores lower; 0 means no match.
     */
    protected int scorePinyin(PinyinItem pinyinitem, String s, AtomicInteger atomicinteger, AtomicInteger atomicinteger1, AtomicReference atomicreference, AtomicInteger atomicinteger2, AtomicBoolean atomicboolean)
    {
        int i = 0;
        byte abyte0[] = new byte[64];
        if(PinYinMatch.pinyinMatchHL(pinyinitem.getPinyin(), s, atomicinteger, atomicinteger1, null, abyte0, atomicinteger2, atomicboolean))
        {
            if(atomicreference != null)
                atomicreference.set(abyte0);
            pinyinitem.getPinyin();
            int j = pinyinitem.getPinyin().length();
            int k;
            if(j == 0)
                k = 0;
            else
                k = (100 * atomicinteger1.get()) / j;
            i = 100000000 - 10 * (10000 * atomicinteger.get());
            if(i < 0)
                i = 0;
            i += 100000000 + 10 * (10000 * (atomicinteger1.get() * k));
            // An exact full match that is not fuzzy doubles the score.
            if (atomicinteger.get() == 0 && pinyinitem.getPinyin().length() == atomicinteger1.get() && !pinyinitem.isFuzzy())
            {
            i += i;
            }
            i += pinyinitem.getFlags();
            pinyinitem.setType('\0');
        }
        if(i == 0)
        {
            if(!PinYinMatch.telNumStrMatch(pinyinitem.getInitials(), s, atomicinteger, atomicinteger1))
                i = 0;
            else
            {
            i = 100000000 - 10 * (10000 * atomicinteger.get());
            if(i < 0)
                i = 0;
            // The initials fallback adds 60000000 plus 100000 per query character.
            i += 60000000 + 10 * (10000 * (s.length()));
            pinyinitem.setType('\001');
            }
        }
        return i;
	}

    /**
     * Same scoring for T9 digit input; the full-match bonus here ignores fuzziness, and the
     * fallback scales with the offset.
     */
    protected int scoreT9(PinyinItem pinyinitem, String s, AtomicInteger atomicinteger, AtomicInteger atomicinteger1, AtomicReference atomicreference, 
                AtomicInteger atomicinteger2, AtomicBoolean atomicboolean)
    {
        int i = 0;
        byte abyte0[] = new byte[64];
        if(PinYinMatch.pinyinT9MatchHL(pinyinitem.getPinyin(), s, atomicinteger, atomicinteger1, null, abyte0, atomicinteger2, atomicboolean))
        {
            if(atomicreference != null)
                atomicreference.set(abyte0);
            int j = pinyinitem.getPinyin().length();
            int k;
            if(j == 0)
                k = 0;
            else
                k = (100 * atomicinteger1.get()) / j;
            i = 100000000 - 10 * (10000 * atomicinteger.get());
            if(i < 0)
                i = 0;
            i += 100000000 + ( 10 * (atomicinteger1.get() * k))  * 10000;
            if(atomicinteger.get() == 0 && pinyinitem.getPinyin().length() == atomicinteger1.get())
                i += i;
            i += pinyinitem.getFlags();
            pinyinitem.setType('\0');
        }
        if(i == 0 && PinYinMatch.telNumStrMatch(pinyinitem.getInitials(), s, atomicinteger, atomicinteger1))
        {
            i = 100000000 - 10 * (10000 * atomicinteger.get());
            if(i < 0)
                i = 0;
            i += 60000000 + 10 * (10000 * (atomicinteger1.get()));
            pinyinitem.setType('\001');
        }
        return i;
    }

    private void applyMatch(PinyinItem pinyinitem, String s)
    {
        AtomicInteger atomicinteger = new AtomicInteger();
        AtomicInteger atomicinteger1 = new AtomicInteger();
        AtomicReference atomicreference = new AtomicReference();
        AtomicInteger atomicinteger2 = new AtomicInteger();
        AtomicBoolean atomicboolean = new AtomicBoolean();
        
        int i;
        if(viewType == 0)
            i = scoreT9(pinyinitem, s, atomicinteger, atomicinteger1, atomicreference, atomicinteger2, atomicboolean);
        else
            i = scorePinyin(pinyinitem, s, atomicinteger, atomicinteger1, atomicreference, atomicinteger2, atomicboolean);
        
        if(i > 0)
        {
            pinyinitem.setHitCount(atomicinteger.get());
            pinyinitem.setOffset(atomicinteger1.get());
            // Rank adds to the score at ten times its value, so it only breaks near-ties.
            i = 10 * pinyinitem.getRank() + i;
            // Highlight spans are attached only when the matcher reported some.
            if(atomicinteger2.get() > 0)
            {
                byte abyte0[] = (byte[])atomicreference.get();
                pinyinitem.setExtraInfo(new LazySpannable(abyte0, atomicinteger2.get(), atomicboolean.get()));
            }
        }
        pinyinitem.setSubRank(i);
    }

    private boolean matchItem(LinkedList linkedlist, ContactNumberItem item, String s)
    {
        boolean flag;
        if(item == null)
        {
            flag = false;
        } else
        {
            applyMatch(item, s);
            if(item.getSubRank() > 0)
            {
                linkedlist.add(item);
                flag = true;
            } else
            {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Clearing the query restores the full sorted list and drops the search history.
     */
    @Override
    protected void onViewChanged()
    {
        filterText = "";
        if(history.size() > 0)
            sortItems();
        history.clear();
        filtered = null;
        itemCount = countItems();
    }

    // Reuses the latest cached result whose query is a prefix of the new one
    private void filterIncremental(String s)
    {
        int k = history.size();
        int j = k - 1;
        ContactGroupEntry contactgroupentry;
        boolean flag1;
        while(true)
        {
            if(j < 0)
            {
                flag1 = false;
                contactgroupentry = null;
                break;
            }
            contactgroupentry = (ContactGroupEntry)history.get(j);
            if(!matchesPrefix(contactgroupentry.label, s))
            {
                // If no cached query is a prefix, the history is dropped and the search runs over
                // all items.
                if(j == 0)
                    history.clear();
                j--;
                continue;
            }
            flag1 = contactgroupentry.label.length() == s.length();
            // Later entries past the reused one are removed, as they belong to queries that are no
            // longer prefixes.
            k--;
            for(; k >= j + 1; k--)
                history.remove(k);
            break;
        }

        int l;
        if(contactgroupentry != null)
            l = contactgroupentry.kind;
        else
            l = countItems();
        if(l == 0)
        {
            itemCount = 0;
        } else
        {
            LinkedList linkedlist = new LinkedList();
            l--;
            int i = 0;
            boolean flag2 = true;
            // Swaps matches to the front while collecting them; the matched count is stored with
            // the query for the next step.
            while(i < l)
            {
                if(flag2 && matchItem(linkedlist, items3[i], s))
                {
                    i++;
                    continue;
                }
                if(!matchItem(linkedlist, items3[l], s))
                {
                    l--;
                    flag2 = false;
                    continue;
                }
                ContactNumberItem temp = items3[i];
                items3[i] = items3[l];
                items3[l] = temp;
                i++;
                l--;
                flag2 = true;
            }
            int matchedCount = l + 1;
            if(i == l && !matchItem(linkedlist, items3[l], s))
                matchedCount--;
            int resultCount = linkedlist.size();
            ContactNumberItem[] numberItems = new ContactNumberItem[resultCount];
            linkedlist.toArray(numberItems);
            // Results are in descending subRank order.
            Arrays.sort(numberItems, 0, resultCount, Collections.reverseOrder());
            filtered = numberItems;
            itemCount = resultCount;
            // A query equal to the reused entry is not stored again.
            if(!flag1)
                history.add(new ContactGroupEntry(this, s, matchedCount));
        }
    }

    @Override
    public synchronized void setQuery(String s)
    {
        if(s == null)
            s = "";
        else
            s = s.toLowerCase();
        // Compares references, so an equal new string still runs the filter again.
        if(filterText != s)
        {
            filterText = s;
            if(s.length() == 0)
                onViewChanged();
            else
                filterIncremental(s);
        }
    }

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
     * Reloads from the cache and reapplies the current query; the argument is not used.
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
