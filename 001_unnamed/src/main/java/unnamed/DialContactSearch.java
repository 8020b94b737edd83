/*
 * A dial-pad search over contacts, group-table entries and unknown call-log numbers, backed by a
 * PinYinMatch engine. rebuildItems merges the three sources into one array and hands it to the
 * matcher as ContactInfo records. setQuery then runs search, which asks the matcher for the hit
 * count, allocates that many MatchResult slots and fetches the first 20. getMatchResult fills
 * later slots in batches of 20 from a running offset, while getContactId fetches a single slot at
 * its own position.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import com.tencent.tccsync.ContactInfo;
import com.tencent.tccsync.MatchResult;
import com.tencent.tccsync.PinYinMatch;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class DialContactSearch extends AbstractContactSearchList implements DialSearchList {
    /**
     * Holds one slot per hit of the latest search, filled lazily. It is null before any search and
     * after a blank key; offset is where the next batch of 20 starts.
     */
    private MatchResult[] results;
    private int offset = 0;

    /**
     * Built only while PinYinMatch.isShowSearchTime is set, and returned by getLabel. The two
     * count strings keep their old values when a rebuild finds no entries of their kind.
     */
    private String searchLog = "";
    private String yellowPageCount = "";
    private String callCount = "";

    private PinYinMatch matcher = new PinYinMatch();

    public DialContactSearch() {
    }

    public DialContactSearch(FilterQuery callLogs) {
        // itemCount is zeroed after the load, so no hits are reported until setQuery runs.
        matcher.searchReset(true);
        rebuildItems(callLogs);
        itemCount = 0;
    }

    @Override
    protected boolean shouldSkip(RecordEntry item) {
        // && binds tighter than ||, so an entry is skipped when it is null, when it is hidden
        // while skipHidden is set, or when it is neither visible nor selectable.
        return item == null || (skipHidden && item.isHidden())
                || !item.isVisible() && !item.isSelectable();
    }

    private synchronized void rebuildItems(FilterQuery callLogs) {
        // Refreshes the inherited items array, which becomes the head of the merged array built
        // below.
        super.loadItems();
        StringPairStore groupTable = ContactEngine.getInstance().getGroupTable();
        ArrayList<String> keys = null;
        ArrayList<String> values = null;
        int i;
        RecordEntry[] yellowPageArray = null;
        if (groupTable != null) {
            values = groupTable.getValues();
            // keys is kept even when the sizes differ. Call-log numbers matching a key are then
            // still excluded below, although no group entries are added.
            keys = groupTable.getKeys();

            if (values.size() > 0 && values.size() == keys.size()) {
                yellowPageArray = new RecordEntry[values.size()];
                yellowPageCount = String.valueOf(yellowPageArray.length);

                for (i = 0; i < yellowPageArray.length; i++) {
                    yellowPageArray[i] = new RecordEntry();
                    yellowPageArray[i].rank = -1000000000;
                    yellowPageArray[i].shortFlag = 1;
                    yellowPageArray[i].setName(values.get(i));
                    TagItem phone = new TagItem();
                    phone.text = keys.get(i);
                    yellowPageArray[i].tags.add(phone);
                }
            }
        }

        RecordEntry[] callLogArray = null;
        if (callLogs != null) {
            i = callLogs.getGroupTotal();
            if (i > 0) {
                LinkedList<RecordEntry> callLogItems = new LinkedList<RecordEntry>();
                for (int j = 0; j < i; ++j) {
                    CallLogItem item = callLogs.getItem(j);
                    if (item != null) {
                        String number = item.getAddress();
                        if (number != null) {
                            // A number becomes an entry only when it is not a group key, is not a
                            // special number and ContactEngine.search finds nothing for it. The
                            // same number in two log items yields two entries.
                            if (keys == null || !keys.contains(number)) {
                                if (!CompositeStore.getInstance().isSpecialNumber(number)) {
                                    List list = ContactEngine.getInstance().search(
                                            number);
                                    if (list == null || list.size() == 0) {
                                        RecordEntry newEntry = new RecordEntry();
                                        newEntry.rank = -1000000001;
                                        newEntry.shortFlag = 3;
                                        newEntry.setName(number);
                                        TagItem phone = new TagItem();
                                        phone.text = number;
                                        newEntry.tags.add(phone);
                                        callLogItems.add(newEntry);
                                    }
                                }
                            }
                        }
                    }
                }
                if (callLogItems.size() > 0) {
                    callLogArray = new RecordEntry[callLogItems.size()];
                    callCount = String.valueOf(callLogArray.length);
                    callLogItems.toArray(callLogArray);
                }
            }
        }

        // The order is contacts, then group entries, then call-log entries. With 100, 5 and 3 of
        // each, group entries sit at 100 to 104 and call-log entries at 105 to 107.
        int itemsLength = (items == null) ? 0 : items.length;
        int groupLength = (yellowPageArray == null) ? 0 : yellowPageArray.length;
        int callLogLength = (callLogArray == null) ? 0 : callLogArray.length;
        int totalLength = itemsLength + groupLength + callLogLength;
        // When all three sources are empty, the matcher is not updated and keeps its previous
        // data.
        if (totalLength > 0) {
            RecordEntry[] newItems = new RecordEntry[totalLength];
            int pos = 0;
            if (items != null) {
                System.arraycopy(items, 0, newItems, 0, itemsLength);
                pos += itemsLength;
            }
            if (yellowPageArray != null) {
                System.arraycopy(yellowPageArray, 0, newItems, pos, groupLength);
                pos += groupLength;
            }
            if (callLogArray != null) {
                System.arraycopy(callLogArray, 0, newItems, pos, callLogLength);
            }
            matcher.searchSetContactInfo(toContactInfos(newItems));
        }
    }

    protected String normalizeNumber(String number) {
        return PhoneNumberUtils.stripSeparators(number);
    }

    private synchronized void search(String key) {
        long searchTime = System.currentTimeMillis();
        // Separators are stripped first, so a key made only of separators counts as blank and
        // clears the results.
        String searchKey = normalizeNumber(key);
        if (StringUtils.isBlank(searchKey)) {
            filterText = "";
            results = null;
            itemCount = 0;
            return;
        }
        filterText = searchKey;

        if (PinYinMatch.isShowSearchTime) {
            searchLog = "";
            searchLog = searchLog + "通话:" + callCount + "|";
            searchLog = searchLog + "黄页:" + yellowPageCount + "|";
            searchLog = searchLog + "联系人:" + items.length + "\n";
        }
        matcher.searchPinyin(3, searchKey);
        if (PinYinMatch.isShowSearchTime) {
            searchLog = searchLog + "搜:" + (System.currentTimeMillis() - searchTime) + "|";
        }
        AtomicInteger resultCount = new AtomicInteger();
        AtomicInteger returnedCount = new AtomicInteger();

        long getTime = System.currentTimeMillis();
        // This first fetch passes no result array and only reports the hit count, which is used to
        // size results.
        matcher.searchGetPinyinResult(3, 0, 0, resultCount, null, null);
        if (PinYinMatch.isShowSearchTime) {
            searchLog = searchLog + "取:" + (System.currentTimeMillis() - getTime) + "|";
        }
        itemCount = resultCount.get();
        if (PinYinMatch.isShowSearchTime) {
            searchLog = searchLog + "匹配:" + itemCount + "|";
            searchLog = searchLog + "内存:" + matcher.getTotalMemUsage() / 1024 + "K|"
                    + matcher.getContactsMemUsage() / 1024 + "K";
        }
        // Every slot gets an empty MatchResult, so getMatchResult can test mMatchInfos without a
        // null check.
        results = new MatchResult[itemCount];
        for (int i = 0; i < itemCount; ++i) {
            results[i] = new MatchResult();
        }

        offset = 0;
        // Fetches hits 0 to 19. With 45 hits, slots 20 to 44 stay empty until getMatchResult asks
        // for them.
        matcher.searchGetPinyinResult(3, offset, 20, resultCount, results,
                returnedCount);
        offset += 20;
    }

    private ContactInfo[] toContactInfos(RecordEntry[] entries) {
        ContactInfo[] infos = new ContactInfo[entries.length];
        int i = -1;
        for (RecordEntry entry : entries) {
            ++i;
            infos[i] = new ContactInfo();
            // Fields are copied into the matcher's record by this fixed mapping, not by matching
            // names. For example, debugIndex goes into mTimesContacted and getTimesContacted into
            // mContactId.
            infos[i].mTimesContacted = entry.debugIndex;
            infos[i].mDisplayName = entry.getDisplayName();
            // Call-log entries (shortFlag 3) get search type 4; group entries (shortFlag 1) and
            // all other entries get 5.
            switch (entry.shortFlag) {
                case 3:
                    infos[i].mSearchType = 4;
                    break;
                default:
                    infos[i].mSearchType = 5;
                    break;
            }

            // Attachment ids and labels go into two parallel arrays of equal length. When there is
            // no attachment list, neither array is assigned.
            List<EntryLink> attachments = entry.getAttachments();
            if (attachments != null) {
                infos[i].mCompanies = new String[attachments.size()];
                infos[i].mTitles = new String[attachments.size()];
                int j = -1;
                for (EntryLink link : attachments) {
                    ++j;
                    infos[i].mCompanies[j] = link.linkId;
                    infos[i].mTitles[j] = link.linkLabel;
                }
            }
            infos[i].mContactId = entry.getTimesContacted();
            infos[i].mFirstPinyinBytes = entry.data;
            infos[i].mNotes = entry.displayName;
            infos[i].mNotFirstPinyinBytes = entry.extra;
            infos[i].mPhoneNumbers = new String[entry.getNumbers().size()];
            int j = -1;
            for (TagItem phone : (List<TagItem>) entry.getNumbers()) {
                ++j;
                infos[i].mPhoneNumbers[j] = phone.text;
            }
            infos[i].mPinyinReverseOrder = entry.lineCount;
        }
        return infos;
    }

    @Override
    public synchronized void setQuery(String key) {
        Logger.d("search", "DialContactSearchList|setSearchKey|key=" + key);
        search(key);
    }

    @Override
    public MatchResult getMatchResult(int pos) {
        // Returns null when there are no results or pos is out of range. An empty slot triggers a
        // fetch of the next 20 hits from offset, not from pos: with offset 20, asking for slot 20
        // requests hits 20 to 39 and moves offset to 40.
        MatchResult result = null;
        if (results != null) {
            if (pos >= 0 && results.length > pos) {
                if (results[pos].mMatchInfos == null) {
                    matcher.searchGetPinyinResult(3, offset, 20, null,
                            results, null);
                    offset += 20;
                }
                result = results[pos];
            }
        }
        return result;
    }

    @Override
    public int getContactId(int pos) {
        // Integer.MIN_VALUE means no results or an out-of-range position. Otherwise an empty slot
        // is fetched alone at pos, and offset is not moved.
        int contactId = Integer.MIN_VALUE;
        if (results != null) {
            if (pos >= 0 && pos < results.length) {
                if (results[pos] == null) {
                    results[pos] = new MatchResult();
                    results[pos].mMatchInfos = null;
                }
                if (results[pos].mMatchInfos == null) {
                    matcher.searchGetPinyinResult(3, pos, 1, null, results,
                            null);
                }
                contactId = results[pos].getRawContactIdForDailSearch();
            }
        }

        return contactId;
    }

    @Override
    public SearchList copyWith(FilterQuery callLogs) {
        // Rebuilds this instance in place and returns it. results and itemCount stay as the last
        // search left them until setQuery runs again.
        rebuildItems(callLogs);
        return this;
    }

    @Override
    public void setFilter(int type, boolean enable) {
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public String getLabel() {
        return searchLog;
    }
}
