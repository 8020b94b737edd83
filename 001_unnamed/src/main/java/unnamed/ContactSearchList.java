/*
 * Keeps the loaded contact records in one array, filters them into a prefix of it, narrows that
 * prefix by a typed query and serves rows, ids and letter positions to a list. loadItems or
 * setFilter moves kept records into items[0, splitPos), sorts them and rebuilds the letter index.
 * setQuery swaps matching records to the front of that range, scores them by T9 or pinyin per
 * viewType, and sorts results and items together by descending score. Each query's hit count goes
 * into history so a longer query rescans only earlier hits.
 */
package unnamed;

import com.tencent.tccsync.PinYinMatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactSearchList extends AbstractContactSearchList implements IndexedSearchList {

    /**
     * Scored matches for the current query, with results[i] describing items[i]; null when the
     * query is empty or nothing matched.
     */
    protected SearchResult [] results;
    /**
     * Number of records at the front of items kept by the current filter; an empty query shows
     * exactly these, and query narrowing scans within them.
     */
    protected int splitPos = 0;

    private AlphabetIndex index;
    private boolean favoritesMode = false;
    private int favoriteCount = 0;
    /**
     * Built by setFavoritesMode from the whole items array; favoriteCount mirrors its size, and
     * both are left as they are when the mode is turned off.
     */
    private List<RecordEntry> favoriteList = new ArrayList<RecordEntry>();

    public ContactSearchList() {
        loadItems();
    }

    public ContactSearchList(boolean skipHidden, boolean skipNoPhone) {
        this.skipHidden = skipHidden;
        this.skipNoPhone = skipNoPhone;
        loadItems();
    }

    @Override
    public char charAt(int idx) {
        char c = 0;
        RecordEntry item = getRecord(idx);
        if (null != item) {
            try {
                c = item.getInitial();
            } catch (Throwable e) {
                Logger.d("lpq", e);
            }
        }
        return c;
    }

    protected void rebuildIndex() {
        index = new AlphabetIndex();
        // Indexing starts after any leading special records, so in mode -2 they get no letter
        // section.
        int qxinPos = findQxinPosition();
        index.indexItems(items, qxinPos, itemCount);
    }

    private int findQxinPosition() {
        // Only mode -2 scans: returns the position of the first non-null record that
        // isSpecialContact rejects, or itemCount if there is none; every other mode returns 0.
        int s = 0;
        if (firstIndex == -2) {
            for (s = 0; s < itemCount; s++) {
                RecordEntry r = items[s];
                if (r != null) {
                    if (!ContactCallUtils.isSpecialContact(r)) {
                        break;
                    }
                }
            }
        }
        Logger.d("searchList", "getQxinNewPos|pos=", s);
        return s;
    }

    @Override
    public void loadItems() {
        Logger.d("searchList", "GeneralContactSearchList|init");
        super.loadItems();
        splitPos = countItems();
        sortFirst(splitPos);
        rebuildIndex();
    }

    /**
     * Moves records kept by mode to the front of items, sets splitPos and itemCount to their
     * number, sorts them and rebuilds the index. Mode 0 keeps everything; in other modes hidden
     * records are dropped and the rest follow the hit rules below.
     */
    private void partition(int mode, boolean emptyFirst) {
        int x = 0;
        int length = countItems();

        if (0 == length) {
            splitPos = 0;
            itemCount = 0;
            rebuildIndex();
            return;
        }

        if (0 == mode) {
            splitPos = length;
        } else {
            RecordEntry[] arr = items;
            // temp[i].highlighted holds the keep flag for arr[i]; only arr is swapped below, which
            // works because both pointers move past a pair once it is swapped.
            SearchResult[] temp = new SearchResult[length];

            Map<Integer, GroupInfo> groups = ContactEngine.getInstance().getGroups();
            GroupInfo curGroup = null;
            for (int i = 0; i < length; i++) {
                RecordEntry item = arr[i];

                if (null == item) {
                    continue;
                }

                temp[i] = new SearchResult();
                temp[i].setItem(item);
                boolean hit = false;

                // A hit is a selectable record in mode -2; otherwise it needs a positive contact
                // count and, for mode -1, no related entries, or for a group id, that group
                // present in the engine's map and the id among the record's related ids.
                if (-2 == mode && item.isSelectable()) {
                    hit = true;
                } else if (item.getTimesContacted() > 0) {
                    if (-1 == mode) {
                        hit = item.getRelatedCount() == 0;
                    } else {
                        curGroup = groups.get(mode);
                        if (null != curGroup) {
                            Set<Integer> ids = item.getRelatedIds();
                            hit = (ids != null && ids.contains(mode));
                        }
                    }
                }

                if(item.isHidden()){
                    temp[i].setHighlighted(false);
                } else {
                    // emptyFirst true keeps the hits; false keeps their complement.
                    temp[i].setHighlighted(hit ? emptyFirst : !emptyFirst);
                }
            }

            // Two-pointer partition: i skips kept records from the left, x skips dropped ones from
            // the right, and a dropped/kept pair is swapped. Example flags [K,D,K,D]: i stops at
            // 1, x passes 3, then 1 and 2 swap, leaving two kept records in front.
            splitPos = 0;
            int i = 0;
            x = length - 1;
            while (i < x) {
                if (temp[i].isHighlighted()) {
                    i++;
                } else if (!temp[x].isHighlighted()) {
                    x--;
                } else {
                    RecordEntry e = arr[i];
                    arr[i] = arr[x];
                    arr[x] = e;
                    i++;
                    x--;
                }
            }
            // When the pointers meet on one record, it counts only if kept. Example [K,K,D]: i
            // reaches 2 = x, so splitPos 3 drops to 2.
            splitPos = x + 1;
            if (i == x && !temp[x].isHighlighted()) {
                splitPos--;
            }
        }
        // From here on views and searches see only the kept records.
        itemCount = splitPos;
        sortFirst(itemCount);
        rebuildIndex();
    }

    @Override
    public void setFilter(int mode, boolean emptyFirst) {
        // Ignored before items are loaded or when the mode is unchanged; a change discards cached
        // query results because partition reorders items.
        if (items != null && firstIndex != mode) {
            firstIndex = mode;
            includeEmpty = emptyFirst;
            history.clear();
            results = null;
            partition(firstIndex, includeEmpty);
        }
    }

    /**
     * Scores entry into a fresh SearchResult and appends it only when the score is positive; the
     * return value says whether it matched.
     */
    private boolean addIfMatches(LinkedList<SearchResult> results, RecordEntry entry, String key, int lineCount) {
        SearchResult r = new SearchResult();
        boolean positionBonus = false;
        r.setItem(entry);
        if (viewType == 0) {
            scoreT9(key, r, lineCount);
        } else {
            scorePinyin(key, r, lineCount);
        }

        if (r.getScore() > 0) {
            results.add(r);
            positionBonus = true;
        }
        return positionBonus;
    }

    @Override
    protected void onViewChanged() {
        // Narrowing swapped matches to the front, so a non-empty history means the filtered range
        // is out of order and must be sorted again.
        filterText = "";
        itemCount = splitPos;
        if (history.size() > 0) {
            sortFirst(splitPos);
        }
        history.clear();
        results = null;
    }

    /**
     * Finds the newest history entry whose label matchesPrefix accepts for filterText, drops every
     * newer entry, and uses that entry's hit count as the range to search; with no usable entry
     * the whole filtered range is searched. Matches are swapped to the front, scored into results
     * in the same order, and an entry for filterText with the new hit count is appended.
     */
    private void narrowResults(String filterText) {
        int last = history.size() - 1;
        int end = last;
        int prevCount;
        boolean sameLength;
        // 从最近的记录往前找可复用的前缀结果，并丢弃其后的记录
        while (true) {
            if (end < 0) {
                sameLength = false;
                prevCount = 0;
                break;
            }
            ContactGroupEntry g = (ContactGroupEntry) history.get(end);
            if (!matchesPrefix(g.label, filterText)) {
                // Reaching the oldest entry without a match empties history, so the search
                // restarts from splitPos.
                if (end == 0) {
                    history.clear();
                }
                end--;
                continue;
            }
            prevCount = g.kind;
            for (; last >= end + 1; last--) {
                history.remove(last);
            }
            sameLength = g.label.length() == filterText.length();
            break;
        }
        boolean hasHistory = history.size() > 0;
        // A usable entry of the same length is treated as this query already run: its hits already
        // sit at the front, so they are only rescored and no history entry is added.
        if (hasHistory && sameLength) {
            SearchResult[] results = new SearchResult[prevCount];
            for (int i = 0; i < prevCount; i++) {
                results[i] = new SearchResult();
                RecordEntry entry = items[i];
                results[i].setItem(items[i]);
                if (viewType == 0) {
                    scoreT9(filterText, results[i], entry.lineCount);
                } else {
                    scorePinyin(filterText, results[i], entry.lineCount);
                }
            }
            this.results = results;
            itemCount = prevCount;
            return;
        }
        // Example: an entry that found 5 hits limits the scan to items[0, 5); with no history the
        // scan covers all splitPos records.
        int itemCount = hasHistory ? prevCount : splitPos;
        if (itemCount == 0) {
            this.itemCount = 0;
        } else {
            int right = itemCount - 1;
            LinkedList<SearchResult> found = new LinkedList<SearchResult>();
            int left = 0;
            // checkLeft turns false after a right-side miss so the left record, already scored as
            // a miss, is not scored again. Each hit is appended to found as it lands at position
            // left, so found[k] describes items[k].
            boolean checkLeft = true;
            // 命中的项移到前面，未命中的移到后面
            while (left < right) {
                RecordEntry entry = items[left];
                if (checkLeft && addIfMatches(found, entry, filterText, entry.lineCount)) {
                    left++;
                    continue;
                }
                entry = items[right];
                if (!addIfMatches(found, entry, filterText, entry.lineCount)) {
                    right--;
                    checkLeft = false;
                    continue;
                }
                RecordEntry e = items[left];
                items[left] = items[right];
                items[right] = e;
                left++;
                right--;
                checkLeft = true;
            }
            // When the pointers meet, the middle record is still unscored and is tested on its
            // own.
            if (left == right) {
                addIfMatches(found, items[right], filterText, 1);
            }
            this.itemCount = found.size();
            if (this.itemCount > 0) {
                results = new SearchResult[this.itemCount];
                found.toArray(results);
            } else {
                results = null;
            }
            // Lets a following longer query narrow from these hits.
            ContactGroupEntry g = new ContactGroupEntry(this, filterText, this.itemCount);
            history.add(g);
        }
    }

    @Override
    public synchronized void setQuery(String query) {
        // Null counts as an empty query; queries are lowercased before matching and caching.
        query = query == null ? "" : query.toLowerCase();
        if (filterText != query) {
            filterText = query;
            if (filterText.length() == 0) {
                onViewChanged();
            } else {
                narrowResults(filterText);
                // Ranks hits by descending score; items is reordered alongside so results[i] still
                // describes items[i].
                if (results != null) {
                    refreshResults();
                }
            }
        }
    }

    private void refreshResults() {
        if (results != null) {
            sortPair(results, items);
        }
    }

    /**
     * Sorts a in descending compareTo order and applies every move to a2 too; the clones serve as
     * merge scratch space. Only positions below a.length of a2 are moved.
     */
    public void sortPair(Object a[], Object a2[]) {
        Object aux[];
        Object aux2[];
        aux = a.clone();
        aux2 = a2.clone();
        mergeSort(aux, a, aux2, a2, 0, a.length, 0);
    }

    //按降序归并排序，第二组数组随之做相同的移动
    private void mergeSort(Object src[], Object dest[], Object src2[], Object dest2[], int low, int high, int off) {
        int length = high - low;
        // Runs under 7 elements use insertion sort, swapping while the earlier element compares
        // lower, so larger scores end up first.
        if (length < 7) {
            for (int i = low; i < high; i++) {
                for (int j = i; j > low && ((Comparable) dest[j - 1]).compareTo(dest[j]) < 0; j--) {
                    swapPair(dest, dest2, j, j - 1);
                }

            }
            return;
        }
        int destLow = low;
        int destHigh = high;
        low += off;
        high += off;
        int mid = low + high >>> 1;
        mergeSort(dest, src, dest2, src2, low, mid, -off);
        mergeSort(dest, src, dest2, src2, mid, high, -off);
        // Halves already in descending order across the boundary are copied in one step without
        // merging.
        if (((Comparable) src[mid - 1]).compareTo(src[mid]) >= 0) {
            System.arraycopy(src, low, dest, destLow, length);
            System.arraycopy(src2, low, dest2, destLow, length);
            return;
        }
        // Takes from the right half only when its element is strictly greater, so equal scores
        // keep their earlier order.
        for (int i = destLow, p = low, q = mid; i < destHigh; i++)
            if (q < high && (p >= mid || ((Comparable) src[p]).compareTo(src[q]) < 0)) {
                dest[i] = src[q];
                dest2[i] = src2[q];
                q++;
            } else {
                dest[i] = src[p];
                dest2[i] = src2[p];
                p++;
            }
    }

    private void swapPair(Object x[], Object x2[], int a, int b) {
        Object t = x[a];
        x[a] = x[b];
        x[b] = t;
        t = x2[a];
        x2[a] = x2[b];
        x2[b] = t;
    }

    protected void sortFirst(int last) {
        if (items != null) {
            // Mode -2 sorts with SpecialFirstComparator, every other mode with ItemComparator;
            // only items[0, last) is sorted.
            Comparator<RecordEntry> cmp = firstIndex != -2 ? new ItemComparator() : new SpecialFirstComparator();
            Arrays.sort(items, 0, last, cmp);
        }
    }

    /**
     * Scores a T9 key against the name, trying tag texts only when the name gives nothing; sets
     * span, mark and highlight on result, stores the score there and returns it. A null result
     * gives -1, no match 0.
     */
    protected int scoreT9(String key, SearchResult result, int count) {
        AtomicInteger matchStart = new AtomicInteger();
        AtomicInteger matchLength = new AtomicInteger();
        AtomicInteger highlightCount = new AtomicInteger();
        AtomicBoolean highlightFirst = new AtomicBoolean();
        int score = 0;

        if (null == result) {
            score = -1;
        } else {
            result.setMatchStart((short) 0);
            result.setMatchLength((short) 0);
            RecordEntry contact = result.getItem();
            String name = contact.getName();
            // Scratch buffer the matcher fills with highlight data, handed to LazySpannable when
            // highlightCount is positive.
            byte[] buf = new byte[64];

            boolean matched = PinYinMatch.pinyinT9MatchHL(name, key, matchStart, matchLength, null, buf, highlightCount, highlightFirst);
            if (matched) {
                // Example: a name of length 4 matched at 0 for 2 characters gets 100000000 from
                // position, 50 * 2 * 100000 = 10000000 from coverage and 100000000 base, giving
                // 210000000.
                int positionBonus = 100000000 - matchStart.get() * 10 * 10000;
                score += positionBonus < 0 ? 0 : positionBonus;

                int contactLength = name.length();
                int matchPercent = contactLength == 0 ? 0 : matchLength.get() * 100 / contactLength;
                score += matchPercent * matchLength.get() * 10 * 10000;

                score += 100000000;
                // 名字整个匹配上，得分加倍
                if (matchStart.get() == 0 && name.length() == matchLength.get()) {
                    // Example: a 2-character name matched whole from 0 gives 100000000 + 100 * 2 *
                    // 100000 + 100000000 = 220000000, doubled to 440000000.
                    score += score;
                }

                result.markPinyin();
                result.setMatchStart(matchStart.shortValue());
                result.setMatchLength(matchLength.shortValue());

                if (highlightCount.get() > 0) {
                    result.setHighlight(new LazySpannable(buf, highlightCount.get(), highlightFirst.get()));
                }
            }

            // Tag texts are tried in order only when the name gave no score, and the first
            // matching tag ends the loop.
            if (score == 0 && contact.tags != null) {
                int tagCount = contact.tags.size();
                for (int i2 = 0; i2 < tagCount; i2++) {
                    matched = PinYinMatch.telNumStrMatch(((TagItem) contact.tags.get(i2)).text, key, matchStart, matchLength);
                    if (matched) {
                        int positionBonus = 100000000 - matchStart.get() * 10 * 10000;
                        score += positionBonus < 0 ? 0 : positionBonus;

                        score += 60000000;
                        score += matchLength.get() * 10 * 10000;

                        result.markT9();
                        result.setMatchStart(matchStart.shortValue());
                        result.setMatchLength(matchLength.shortValue());

                        // Records the matching tag's index, or -1 when it cannot fit in a byte.
                        if (i2 <= Byte.MAX_VALUE) {
                            result.setHighlightType((byte) i2);
                        } else {
                            result.setHighlightType((byte) -1);
                        }

                        break;
                    }
                }
            }

            if (score > 0) {
                Logger.d("score", "display_name", name, "raw score:", score,
                        "starred", contact.hasPhone(),
                        "contact.times_contacted", contact.debugIndex,
                        "OriginalReversePos", count);
                // Only positive scores get the tie-breakers: debugIndex scaled by 10000, then the
                // count argument.
                score += contact.debugIndex * 10000;
                score += count;
            }

            result.setScore(score);
        }

        return score;
    }

    /**
     * Same shape as scoreT9 with pinyin matching and a cascade tried only while the score is still
     * 0: name, tags, attachment id then label, then displayName. Base bonuses drop down the
     * cascade (150000000, 100000000, 50000000), so name matches usually outrank tag matches, which
     * usually outrank the rest.
     */
    protected int scorePinyin(String key, SearchResult result, int count) {
        AtomicInteger matchStart = new AtomicInteger();
        AtomicInteger matchLength = new AtomicInteger();
        AtomicInteger highlightCount = new AtomicInteger();
        AtomicBoolean highlightFirst = new AtomicBoolean();
        boolean matched = true;
        int score = 0;

        if (result == null) {
            score = -1;
        } else {
            result.setMatchStart((short) 0);
            result.setMatchLength((short) 0);

            RecordEntry contact = result.getItem();

            String name = contact.getName();
            byte[] buf = new byte[64];
            matched = PinYinMatch.pinyinMatchHL(name, key, matchStart, matchLength, null, buf, highlightCount, highlightFirst);

            if (matched) {
                int positionBonus = 50000000 - matchStart.get() * 10000;
                score = score + (positionBonus < 0 ? 0 : positionBonus);

                // Matched share of the name in percent, weighted far below the position bonus; a
                // blank name gets 0.
                int coveragePercent = StringUtils.isBlank(name) ? 0 : matchLength.get() * 100 / name.length();
                score = score + coveragePercent * 100;

                score += 150000000;

                result.markPinyin();
                result.setMatchStart(matchStart.shortValue());
                result.setMatchLength(matchLength.shortValue());

                if (highlightCount.get() > 0) {
                    result.setHighlight(new LazySpannable(buf, highlightCount.get(), highlightFirst.get()));
                }
            }

            if (score == 0 && contact.tags != null) {
                int tagCount = contact.tags.size();
                for (int i2 = 0; i2 < tagCount; i2++) {
                    matched = PinYinMatch.telNumStrMatch(((TagItem) contact.tags.get(i2)).text, key, matchStart, matchLength);
                    if (matched) {
                        int positionBonus = 50000000 - matchStart.get() * 10000;
                        score = score + (positionBonus < 0 ? 0 : positionBonus);

                        score = score + 100000000;
                        score = score + matchLength.get() * 10000;

                        result.markT9();
                        result.setMatchStart(matchStart.shortValue());
                        result.setMatchLength(matchLength.shortValue());

                        if (i2 <= Byte.MAX_VALUE) {
                            result.setHighlightType((byte) i2);
                        } else {
                            result.setHighlightType((byte) -1);
                        }

                        break;
                    }
                }
            }

            // Clears the mark while nothing has matched; the attachment and displayName fallbacks
            // below never set one.
            if (score == 0 && null != result) {
                result.clearMark();
            }

            if (score == 0 && contact.getAttachments() != null) {
                // For each attachment the id is tried before the label, and the first match of
                // either ends the search.
                for (EntryLink link : (List<EntryLink>) contact.getAttachments()) {
                    matched = PinYinMatch.pinyinMatch(link.linkId, key, matchStart, matchLength);
                    if (matched) {
                        int positionBonus = 50000000 - matchStart.get() * 10000;
                        score = score + (positionBonus < 0 ? 0 : positionBonus);

                        score = score + 50000000;
                        score = score + matchLength.get() * 10000;
                        break;
                    }

                    matched = PinYinMatch.pinyinMatch(link.linkLabel, key, matchStart, matchLength);
                    if (matched) {
                        int positionBonus = 50000000 - matchStart.get() * 10000;
                        score = score + (positionBonus < 0 ? 0 : positionBonus);

                        score = score + 50000000;
                        score = score + matchLength.get() * 10000;
                        break;
                    }
                }
            }

            if (score == 0 && contact.displayName != null) {
                matched = PinYinMatch.pinyinMatch(contact.displayName, key, matchStart, matchLength);
                if (matched) {
                    int positionBonus = 50000000 - matchStart.get() * 10000;
                    score = score + (positionBonus < 0 ? 0 : positionBonus);

                    score = score + 50000000;
                    score = score + matchLength.get() * 10000;
                }
            }

            if (score > 0) {
                score += contact.debugIndex * 10000;
                score += count;
                Logger.d("SEARCH", name, count);
            }
            result.setScore(score);
        }
        return score;
    }


    public SearchResult getResult(int position) {
        // Null when there are no results or position is past their end.
        if (results != null && position < results.length) {
            return results[position];
        }
        return null;
    }

    @Override
    public int getContactId(int position) {
        RecordEntry contact = getRecord(position);
        // The record's rank serves as its id; -1 when the position has no record.
        return contact == null ? -1 : contact.rank;
    }

    public RecordEntry getRecord(int position) {

        RecordEntry ret = null;

        // In favorites mode, positions below the favorites size come from favoriteList and later
        // ones index items after subtracting favoriteCount; example: 3 favorites, position 5 reads
        // items[2]. Bounds are checked against items.length, not itemCount.
        if (favoritesMode) {
            if (position >= 0 && position < favoriteList.size()) {
                return favoriteList.get(position);
            } else if (position >= favoriteList.size()) {
                position = position - favoriteCount;
                if (position >= 0 && items != null && position < items.length) {
                    ret = items[position];
                }
            }
        } else {
            if (position >= 0 && items != null && position < items.length) {
                ret = items[position];
            }
        }
        return ret;
    }

    @Override
    public int findPosition(char letter) {
        int pos = 0;
        // '#' maps to the character just before 'a' and '?' to the one just after 'z' in ASCII;
        // letters from 'A' up get 32 added, which turns 'A'..'Z' into 'a'..'z' to match the first
        // bytes in data.
        if ('#' == letter) {
            letter = '`';
        } else if (letter == '?') {
            letter = '{';
        } else if (letter >= 'A') {
            letter = (char) (letter + 32);
        }
        // The search ends at itemCount, clamped to the array length, and starts after any leading
        // special records.
        int searchCount = itemCount > items.length ? items.length : itemCount;
        int qxinPos = findQxinPosition();
        pos = binarySearchFirst(items, (byte) letter, qxinPos, searchCount - qxinPos);
        return pos;
    }

    /**
     * Finds the lowest index in [start, start+length) whose data[0] equals key, or otherwise a
     * nearby insertion point. It returns 0 when the middle record has empty data, and treats a
     * null record as lying above key.
     */
    public static int binarySearchFirst(RecordEntry a[], byte key, int start, int length) {
        if (a != null) {
            int high = start + length - 1;
            int low = start;
            int mid = 0;
            while (low <= high) {
                mid = low + high >>> 1;
                //取名字第一位的拼音的第一个字母进行查询
                if (a[mid] != null) {
                    if (a[mid].data == null || a[mid].data.length == 0) {
                        return 0;
                    }
                    if (a[mid].data[0] < key)
                        low = mid + 1;
                    else if (a[mid].data[0] == key) {
                        // On a hit, high moves to mid rather than below it, so the search keeps
                        // converging on the lowest equal entry.
                        if (low == high)
                            return mid;
                        high = mid;
                    } else {
                        high = mid - 1;
                    }
                } else {
                    high = mid - 1;
                }
            }
            // Without an exact hit, steps back when the range closed below the last probe, then
            // clamps the answer to start.
            if (high < mid) {
                mid--;
            }
            return mid >= start ? mid : start;
        }
        return 0;
    }


    //按当前条件重新生成列表
    @Override
    public SearchList copyWith(FilterQuery query) {
        Logger.d("searchList", "GeneralContactSearchList|update|key=", filterText);
        // Builds a fresh list by reloading and replaying this list's filter, view type, query and
        // selection.
        AbstractContactSearchList newList = new ContactSearchList(skipHidden, skipNoPhone);
        newList.setFilter(firstIndex, includeEmpty);
        newList.setViewType(viewType);
        newList.setQuery(filterText);
        newList.setSelectedIds(selectedIds);
        newList.pruneSelection();
        return newList;
    }

    @Override
    public void collectIds() {
        // Adds the rank of every shown row, favorites included in favorites mode, to selectedIds.
        int count = getCount();
        for (int i = 0; i < count; i++) {
            RecordEntry entry = getRecord(i);
            if (entry != null) {
                selectedIds.add(entry.rank);
            }
        }
    }

    @Override
    public boolean isAllCollected() {
        int size = selectedIds == null ? 0 : selectedIds.size();
        // True only when something is selected and the selection size equals the shown row count.
        return size > 0 && size == getCount();
    }

    @Override
    public int getMode() {
        return firstIndex;
    }


    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public AlphabetIndex getIndex() {
        return index;
    }


    @Override
    public int getCount() {
        // Favorites mode shows favoriteCount extra rows ahead of the itemCount rows.
        return favoritesMode ? itemCount + favoriteCount : itemCount;
    }

    public boolean isFavoritesMode() {
        return favoritesMode;
    }

    public void setFavoritesMode(boolean mode) {
        favoritesMode = mode;

        // Turning the mode on rebuilds the list from every record in items, not only the filtered
        // range, so a favorite can appear both in that list and again among items.
        if (favoritesMode) {
            favoriteList.clear();
            if (items != null) {
                for (RecordEntry item : items) {
                    if (item.isFavorite()) {
                        favoriteList.add(item);
                    }
                }
            }
            favoriteCount = favoriteList.size();
        }
    }

    public int getFavoriteCount() {
        return favoritesMode ? favoriteCount : 0;
    }
}
