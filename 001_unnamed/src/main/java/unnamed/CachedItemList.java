/*
 * Caches a list of items split into a static window of the first staticWinSize positions
 * (lastNItemList) and a dynamic window from indexBegin to indexEnd (windowedItemList). It serves
 * slices of them to callers and asks a subclass to load missing ranges. A caller asks through
 * requestItemListWithRef or the other request methods. When a slice can be built, it is put into
 * the AtomicReference and 0 is returned; otherwise the range is recorded in
 * actualRequestStart/End, an abstract request hook is called and 1 is returned. Loaded data comes
 * back through setLoadedItemList, which splits or replaces the lists under lock and calls
 * notifyListChanged, while the index fields and flags are shared by every path.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public abstract class CachedItemList {
    private final String tag = "CachedItemList";
    /**
     * Items of the static window, positions 0 up to staticWinSize; filled from a load that starts
     * at 0 and changed in place by the insert methods.
     */
    protected LinkedList lastNItemList = null;
    /**
     * Items of the dynamic window; after a load from 0 it holds the items that follow the static
     * window, after any other load it is the delivered list itself.
     */
    protected LinkedList windowedItemList = null;
    /**
     * Last slice built for a caller and published through the AtomicReference; replaced on each
     * hit.
     */
    protected LinkedList requestedItemList = null;
    /**
     * Absolute bounds of the dynamic window; indexBegin 0 means the window is not placed yet, and
     * the recalculate methods then start it at staticWinSize.
     */
    protected int indexBegin = 0;
    protected int indexEnd = 0;
    /**
     * Set by setLoadedItemList when a load returned fewer items than its range asked for.
     */
    protected boolean isLastPartOfData = false;
    /**
     * Start and length of the current request and the start of the one before; getScrollDirection
     * compares the two starts.
     */
    protected int startPos = 0;
    protected int lastStartPos = 0;
    protected int length = 0;
    protected int prefetchSize = 0;
    protected int staticWinSize = 0;
    protected int dynamicWinSize = 0;
    protected boolean enabled = false;
    protected boolean dirty = false;
    /**
     * Range of the most recent request sent to a hook; setLoadedItemList compares each delivery's
     * offsets against it.
     */
    protected int actualRequestStart = 0;
    protected int actualRequestEnd = 0;
    /**
     * Guards reading and replacing lastNItemList and windowedItemList; the index fields and
     * requestedItemList are also changed outside it.
     */
    protected Object lock = new Object();
    /**
     * Set by requestItemListForPreload so that the next dirty check re-requests the whole static
     * window through requestAfterPreloadData.
     */
    protected boolean hasDonePreFetch = false;

    /**
     * Loading hooks; the wrappers below pass a start and an end offset (indexEnd or staticWinSize
     * as the second value) and return the hook's result unchanged.
     */
    abstract protected boolean requestStaticData(int start, int length);
    abstract protected boolean requestPreloadData(int start, int length);
    abstract protected boolean requestDynamicData(int start, int length);
    abstract protected boolean requestAfterPreloadData(int position, int offset);

    /**
     * Called with detail 0 after a list is replaced or a batch is inserted, 2 when insertItem grew
     * the static list without dropping an item, and 4 after updateItem re-sorted.
     */
    abstract protected void notifyListChanged(int detail, Set extra);

    /**
     * Both return the list to keep; every caller stores the result back in the field, so an
     * implementation may return a new list.
     */
    abstract protected LinkedList sortItems(LinkedList itemList);
    abstract protected LinkedList trimItemList(LinkedList itemList, int start, int len);

    /**
     * Each of the four wrappers logs, records the range in actualRequestStart/actualRequestEnd and
     * forwards it to one hook; the last range sent is the one setLoadedItemList checks a delivery
     * against.
     */
    private boolean requestSyncWindowedItemList(int start, int len) {
        Logger.e(tag, "onRequestSyncGetWindowedItemList|start = " + start + ", end = " + len);
        actualRequestStart = start;
        actualRequestEnd = len;
        return requestStaticData(start, len);
    }

    private boolean requestWindowedItemList(int start, int len) {
        Logger.e(tag, "onRequestGetWindowedItemList|start = " + start + ", end = " + len);
        actualRequestStart = start;
        actualRequestEnd = len;
        return requestDynamicData(start, len);
    }

    private boolean requestWindowedItemListAfterPreload(int start, int len) {
        Logger.e(tag, "onRequestGetWindowedItemListAfterPreload|start = " + start + ", end = " + len);
        actualRequestStart = start;
        actualRequestEnd = len;
        return requestAfterPreloadData(start, len);
    }

    private boolean requestWindowedItemListForPreload(int start, int len) {
        Logger.e(tag, "onRequestGetWindowedItemListForPreload|start = " + start + ", end = " + len);
        actualRequestStart = start;
        actualRequestEnd = len;
        return requestPreloadData(start, len);
    }

    /**
     * Drops both cached lists and the last slice and unplaces the dynamic window; clear() empties
     * the list objects as well, and windowedItemList may be a list that was passed into
     * setLoadedItemList.
     */
    public void reset() {
        synchronized (lock) {
            if (lastNItemList != null) {
                lastNItemList.clear();
                lastNItemList = null;
            }
            if (windowedItemList != null) {
                windowedItemList.clear();
                windowedItemList = null;
            }
        }
        if (requestedItemList != null) {
            requestedItemList.clear();
            requestedItemList = null;
        }
        indexBegin = 0;
        indexEnd = 0;
        isLastPartOfData = false;
    }

    /**
     * Keeps only the first max static items through trimItemList and discards the dynamic window,
     * the last slice and the window bounds.
     */
    public void trimLastNItemList(int max) {
        synchronized (lock) {
            if (lastNItemList != null) {
                lastNItemList = trimItemList(lastNItemList, 0, max);
            }
            if (windowedItemList != null) {
                windowedItemList.clear();
                windowedItemList = null;
            }
        }
        if (requestedItemList != null) {
            requestedItemList.clear();
            requestedItemList = null;
        }
        indexBegin = 0;
        indexEnd = 0;
        isLastPartOfData = false;
    }

    /**
     * Same as trimLastNItemList with staticWinSize as the limit; returns true only if a dynamic
     * window list existed and was discarded.
     */
    public boolean trimToStaticWin() {
        boolean isWinChanged = false;
        synchronized (lock) {
            if (lastNItemList != null) {
                lastNItemList = trimItemList(lastNItemList, 0, staticWinSize);
            }
            if (windowedItemList != null) {
                isWinChanged = true;
                windowedItemList.clear();
                windowedItemList = null;
            }
        }
        if (requestedItemList != null) {
            requestedItemList.clear();
            requestedItemList = null;
        }
        indexBegin = 0;
        indexEnd = 0;
        isLastPartOfData = false;
        return isWinChanged;
    }

    public boolean isDirty() {
        return dirty;
    }

    /**
     * Flags the cache for reload; the next hit that reaches reloadItemListIfDirty clears the flag
     * and re-requests the current windows.
     */
    protected void markDirty() {
        dirty = true;
    }

    public int getStaticListSize() {
        int size = 0;
        synchronized (lock) {
            if (lastNItemList != null) {
                size = lastNItemList.size();
            }
        }
        return size;
    }

    /**
     * Disabling zeroes the window bounds, so after re-enabling, the first recalculation places the
     * window at staticWinSize again.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            indexBegin = 0;
            indexEnd = 0;
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPrefetchSize(int size) {
        prefetchSize = size;
    }

    public void setStaticWinSize(int size) {
        staticWinSize = size;
    }

    public void setDynamicWinSize(int size) {
        dynamicWinSize = size;
    }

    /**
     * Builds a new list with the static items first and the dynamic ones after, filled under lock,
     * so the returned list object does not change when the cache lists are later replaced.
     */
    public LinkedList getAllItems() {
        LinkedList allItems = new LinkedList();
        synchronized (lock) {
            if (lastNItemList != null) {
                allItems.addAll(lastNItemList);
            }
            if (windowedItemList != null) {
                allItems.addAll(windowedItemList);
            }
        }
        return allItems;
    }

    /**
     * A range is inside only if it lies within indexBegin to indexEnd; with bounds 20 and 50,
     * start 25 len 20 ends at 45 and is inside, while start 40 len 20 ends at 60 and is outside.
     */
    protected boolean isOutsideDynamicWin(int start, int len) {
        boolean result = false;
        if (start < indexBegin) {
            result = true;
        } else if (start + len > indexEnd) {
            result = true;
        }
        return result;
    }

    /**
     * Moves the window so that it ends at the requested range; with staticWinSize 20 and
     * dynamicWinSize 30, start 60 len 10 gives indexEnd 70 and indexBegin 40, and start 25 len 10
     * gives begin 5, which is raised to 20. Nothing changes while the cache is disabled.
     */
    protected void recalculateIndexForScrollUp(int start, int len) {
        Logger.e(tag, String.format("recalculateIndexForScrollUp|enter, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
        if (enabled) {
            // An unplaced window starts right after the static window, whatever the request.
            if (indexBegin == 0) {
                indexBegin = staticWinSize;
                indexEnd = indexBegin + dynamicWinSize;
            } else if (start + len < staticWinSize) {
                return;
            } else if ((start < staticWinSize) && (start + len > staticWinSize)) {
                indexBegin = staticWinSize;
                indexEnd = indexBegin + dynamicWinSize;
            } else if (start >= staticWinSize) {
                indexEnd = start + len;
                indexBegin = indexEnd - dynamicWinSize;
                // 检查mIndexBegin(动态窗口小于S的情况)
                indexBegin = indexBegin < staticWinSize ? staticWinSize : indexBegin;
            }
        }
        Logger.e(tag, String.format("recalculateIndexForScrollUp|leave, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
    }

    /**
     * Scrolling down puts the window start at the requested start; with dynamicWinSize 30, start
     * 40 gives bounds 40 and 70. The unplaced, static-only and straddling cases behave as in
     * recalculateIndexForScrollUp.
     */
    protected void recalculateIndexForScrollDown(int start, int len) {
        Logger.e(tag, String.format("recalculateIndexForScrollDown|enter, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
        if (enabled) {
            if (indexBegin == 0) {
                indexBegin = staticWinSize;
                indexEnd = indexBegin + dynamicWinSize;
            } else if (start + len < staticWinSize) {
                return;
            } else if ((start < staticWinSize) && (start + len > staticWinSize)) {
                indexBegin = staticWinSize;
                indexEnd = indexBegin + dynamicWinSize;
            } else if (start >= staticWinSize) {
                indexBegin = start;
                indexEnd = indexBegin + dynamicWinSize;
            }
        } else {
            // When disabled, the window is centred on start; with dynamicWinSize 30 and start 40
            // this gives indexBegin 25 and indexEnd 55.
            indexBegin = start - dynamicWinSize / 2;
            // Clamped so that a start near the top, such as 10 with width 30, gives bounds 0 and
            // 30 rather than a negative begin.
            indexBegin = indexBegin < 0 ? 0 : indexBegin;
            indexEnd = indexBegin + dynamicWinSize;
        }
        Logger.e(tag, String.format("recalculateIndexForScrollDown|leave, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
    }

    /**
     * Inside only if the range ends at or before staticWinSize; with staticWinSize 20, start 5 len
     * 10 is inside, while start 15 len 10 ends at 25 and is outside.
     */
    protected boolean isOutsideStaticWin(int start, int len) {
        boolean result = false;
        if (start < 0) {
            result = true;
        } else if (start + len > staticWinSize) {
            result = true;
        }
        return result;
    }

    /**
     * Asynchronous entry point, equal to requestItemListForWindow with isSync false.
     */
    protected int requestItemListWithRef(int start, int len, AtomicReference ref) {
        return requestItemListForWindow(start, len, ref, false);
    }

    /**
     * Runs after a hit was already served from the cache, so the caller gets the current slice
     * while reloads go out; returns true if a reload was requested.
     */
    private boolean reloadItemListIfDirty(int start, int len, boolean scrollDown) {
        boolean result = false;
        Logger.e(tag, "reloadItemListIfDirty|start = " + start + ", len = " + len);
        // A preload takes precedence: it clears dirty as well and re-requests only the static
        // window.
        if (hasDonePreFetch) {
            Logger.e(tag, "reloadItemListIfDirty|mHasDonePreFetch **** ");
            hasDonePreFetch = false;
            dirty = false;
            requestWindowedItemListAfterPreload(0, staticWinSize);
            result = true;
        } else if (dirty) {
            Logger.e(tag, "reloadItemListIfDirty|dirty **** ");
            dirty = false;
            if (scrollDown) {
                recalculateIndexForScrollDown(start, len);
            } else {
                recalculateIndexForScrollUp(start, len);
            }
            // The window start decides the ranges: before the static end, only the static window;
            // exactly at it, one request from 0 to indexEnd; beyond it, the static window and then
            // the dynamic window, after which actualRequestStart/End hold the dynamic range, so
            // the static reply arrives with differing offsets.
            if (indexBegin < staticWinSize) {
                requestWindowedItemList(0, staticWinSize);
            } else if (indexBegin == staticWinSize) {
                requestWindowedItemList(0, indexEnd);
            } else if (indexBegin > staticWinSize) {
                requestWindowedItemList(0, staticWinSize);
                requestWindowedItemList(indexBegin, indexEnd);
            }
            result = true;
        }
        return result;
    }

    // 快速列表模式的滚动方向
    //   -1 scroll up
    //   0  not changed
    //   1 scroll down
    public int getScrollDirection() {
        // A first request at position 0 with a nonzero length counts as scrolling down; otherwise
        // the starts are compared, so previous 10 and current 30 give 1, previous 30 and current
        // 10 give -1, and equal starts give 0.
        int direction = 0;
        if ((lastStartPos == 0) && (startPos == 0) && (length > 0)){
            direction = 1;
        } else {
            if (lastStartPos < startPos) {
                direction = 1;
            } else if (lastStartPos > startPos) {
                direction = -1;
            }
        }
        return direction;
    }


    /**
     * Serves a range beyond the static window while moving down. A range straddling the static end
     * is built from the static tail plus the head of the dynamic list when indexEnd already covers
     * it. Otherwise a range inside the dynamic window is copied from that list. Any other case
     * moves the window to begin at start, loads it and returns 1.
     */
    protected int requestItemListForScrollDown(int start, int len, AtomicReference ref, boolean isSync) {
        int result = 0;
        Logger.e(tag, String.format("requestItemListForScrollDown|start = %d, len = %d", start, len));
        Logger.e(tag, String.format("requestItemListForScrollDown|enter, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
        // 处理在static win（加上一部分动态窗口）的情况
        if (enabled && (start < staticWinSize) && (start + len > staticWinSize)) {
            Logger.e(tag, "requestItemListForScrollDown|HIT !! static part win");
            boolean isFillWithDynamic = false;
            // The dynamic list reaches far enough only if indexEnd covers the range's end;
            // otherwise the window is moved and no combined slice is built.
            if (indexEnd < start + len) {
                // 重新计算动态窗口索引
                recalculateIndexForScrollDown(start, len);
            } else {   // 有机会包含部分动态窗口数据
                if (windowedItemList == null) {
                    Logger.debug(tag, "111 mWindowedItemList == null !!");
                }
                isFillWithDynamic = (windowedItemList != null) && (windowedItemList.size() > 0);
            }
            // 检查静态列表
            if (lastNItemList != null) {
                requestedItemList = MessageListUtils.copyRangeNoNullCheck(lastNItemList, start, staticWinSize);
                if (isFillWithDynamic) {
                    if (requestedItemList != null) {
                        requestedItemList.addAll(MessageListUtils.copyRangeNoNullCheck(windowedItemList, 0, start + len - staticWinSize));
                    }
                    if (ref != null) {
                        ref.set(requestedItemList);
                    }
                    Logger.e(tag, "requestItemListForScrollDown|fill with part static list and part dynamic list");
                    reloadItemListIfDirty(start, len, true);
                    return result; // 返回false
                }
            } else {
                if (windowedItemList != null) {
                    Logger.debug(tag, "222 mWindowedItemList != null !!");
                }
                // With no static data, one load from 0 to indexEnd fills both windows, because
                // setLoadedItemList splits a load that starts at 0.
                requestWindowedItemList(0, indexEnd);
                return 1;
            }
        }
        // 检查动态窗口
        if (!isOutsideDynamicWin(start, len)) {
            Logger.e(tag, "requestItemListForScrollDown|HIT !! dynamic win");
            if ((windowedItemList != null) && (windowedItemList.size() > 0)) {
                // Converts the absolute start into a position within windowedItemList; with
                // indexBegin 40, start 45 becomes 5.
                int relativeStart = start - indexBegin;
                relativeStart = relativeStart >= 0 ? relativeStart : -relativeStart;   // 防错
                requestedItemList = MessageListUtils.copyRangeNoNullCheck(windowedItemList, relativeStart, relativeStart + len);
                if (ref != null) {
                    ref.set(requestedItemList);
                }
                Logger.e(tag, "requestItemListForScrollDown|fill with dynamic list");
                return result; // 返回false
            }
        }
        // 检查是否没有命中
        recalculateIndexForScrollDown(start, len);
        Logger.e(tag, "requestItemListForScrollDown|MISS !! requesting dynamic data ...");
        Logger.e(tag, String.format("requestItemListForScrollDown|leave, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
        requestWindowedItemList(indexBegin, indexEnd);
        return 1;
    }

    /**
     * Serves a range beyond the static window while moving up. The dynamic window is tried first.
     * A range wholly past the static end that misses moves the window so it ends at the range,
     * then loads it. A range straddling the static end is combined from both lists as in the
     * scroll-down path, or else triggers a load.
     */
    protected int requestItemListForScrollUp(int start, int len, AtomicReference ref, boolean isSync) {
        Logger.e(tag, String.format("requestItemListForScrollUp|start = %d, len = %d", start, len));
        Logger.e(tag, String.format("requestItemListForScrollUp|enter, mIndexBegin = %d, mIndexEnd = %d", indexBegin, indexEnd));
        // 检查动态窗口
        if (!isOutsideDynamicWin(start, len)) {
            Logger.e(tag, "requestItemListForScrollUp|HIT !! dynamic win");
            // 检查窗口数据
            if ((windowedItemList != null) && (windowedItemList.size() > 0)) {
                Logger.e(tag, "requestItemListForScrollUp|11 mWindowedItemList.size() = ", windowedItemList.size());
                int relativeStart = start - indexBegin;
                relativeStart = relativeStart >= 0 ? relativeStart : -relativeStart;
                requestedItemList = MessageListUtils.copyRangeNoNullCheck(windowedItemList, relativeStart, relativeStart + len);
                if (ref != null) {
                    ref.set(requestedItemList);
                }
                Logger.e(tag, "requestItemListForScrollUp|fill with dynamic list");
                // Unlike the scroll-down dynamic hit, this hit also runs the dirty check.
                reloadItemListIfDirty(start, len, false);
                return 0;
            } else {
                Logger.debug(tag, "requestItemListForScrollUp|11 dynamic win NO DATA !!");
            }
        }
        // 检查是否在static win（加上一部分动态窗口）的情况
        if (start >= staticWinSize) {
            Logger.e(tag, "requestItemListForScrollUp|MISS !! requesting dynamic data ...");
            recalculateIndexForScrollUp(start, len);
            requestWindowedItemList(indexBegin, indexEnd);
            return 1;
        }
        else {
            if ((start < staticWinSize) && (start + len > staticWinSize)) {
                Logger.e(tag, "requestItemListForScrollUp|HIT !! static part win");
                // The bounds are recalculated before the combined slice is built, so a load
                // requested from here covers a window starting at staticWinSize.
                recalculateIndexForScrollUp(start, len);
                // 检查静态列表
                if (lastNItemList != null) {
                    requestedItemList = MessageListUtils.copyRangeNoNullCheck(lastNItemList, start, staticWinSize);
                    if ((windowedItemList != null) && (windowedItemList.size() > 0)) {
                        if (requestedItemList != null) {
                            requestedItemList.addAll(MessageListUtils.copyRangeNoNullCheck(windowedItemList, 0, start + len - staticWinSize));
                        }
                        if (ref != null) {
                            ref.set(requestedItemList);
                        }
                        Logger.e(tag, "requestItemListForScrollUp|fill with part static list and part dynamic list");
                        reloadItemListIfDirty(start, len, false);
                        return 0;
                    } else { // 检查窗口数据
                        // Static data is present but the dynamic list is empty, so only the
                        // dynamic window is loaded.
                        requestWindowedItemList(indexBegin, indexEnd);
                        return 1;
                    }
                } else {
                    // 获取静态窗口数据
                    requestWindowedItemList(0, staticWinSize);
                }
            }
        }
        return 1;
    }

    /**
     * Asks for a static-window range ahead of display; it updates the scroll positions like a
     * normal request and sets hasDonePreFetch even when the range misses the static window, in
     * which case nothing is requested and 0 is returned.
     */
    protected int requestItemListForPreload(int start, int len) {
        Logger.e(tag, "requestItemListForPreload()");
        assert lastNItemList == null || (lastNItemList != null && lastNItemList.size() == 0);
        this.lastStartPos = this.startPos;
        startPos = start;
        length = len;
        hasDonePreFetch = true;
        synchronized (lock) {
            if (!isOutsideStaticWin(start, len)) {
                Logger.e(tag, "requestItemListForPreload|HIT !! fetching static win data for preload ...");
                requestWindowedItemListForPreload(start, len);
                return 1;
            }
        }
        Logger.e(tag, "requestItemListForPreload()|static win MISSED !! preload ??");
        return 0;
    }

    /**
     * Main dispatcher: stores the previous start before the new one so that getScrollDirection
     * sees the move, then serves static-window ranges directly and routes the others by direction,
     * with no movement treated as scrolling down.
     */
    protected int requestItemListForWindow(int start, int len, AtomicReference ref, boolean isSync) {
        Logger.e(tag, "requestItemList()|start = ", start, ", len = ", len, ", sync = ", isSync);
        this.lastStartPos = startPos;
        startPos = start;
        length = len;
        synchronized (lock) {
            if (!isOutsideStaticWin(start, len)) {
                Logger.e(tag, "requestItemList|HIT !! static win");
                return requestItemListForStaticWin(start, len, ref, isSync);
            } else {
                switch (getScrollDirection()) {
                    // 上滚或跳转
                    case -1:
                        return requestItemListForScrollUp(start, len, ref, isSync);
                    // 下滚
                    case 1:
                        return requestItemListForScrollDown(start, len, ref, isSync);
                    // 其它
                    default:
                        return requestItemListForScrollDown(start, len, ref, isSync);
                }
            }
        }
    }

    /**
     * Serves a range inside the static window. With static data, the slice from start to start+len
     * is copied and 0 is returned. Without it, a synchronous caller gets requestStaticData called
     * for 0 to staticWinSize and, if that returns true, takes the slice from whatever
     * lastNItemList then holds. An asynchronous caller starts the load and gets 1.
     */
    protected int requestItemListForStaticWin(int start, int len, AtomicReference ref, boolean isSync) {
        int result = 0;
        // 检查静态列表
        if (lastNItemList != null) {
            requestedItemList = MessageListUtils.copyRangeNoNullCheck(lastNItemList, start, start + len);
            if (ref != null) {
                ref.set(requestedItemList);
            }
            Logger.e(tag, "requestItemListForScrollDown|fill with static list");
            reloadItemListIfDirty(start, len, true);
        } else {
            Logger.e(tag, "requestItemListForStaticWin|mLastNItemList == null");
            if (isSync && requestSyncWindowedItemList(0, staticWinSize)) {
                // dirty is cleared because the static window was just requested; if the hook left
                // lastNItemList null, the reference is not set but 0 is still returned.
                dirty = false;
                // 检查静态列表
                if (lastNItemList != null) {
                    requestedItemList = MessageListUtils.copyRangeNoNullCheck(lastNItemList, start, start + len);
                    if (ref != null) {
                        ref.set(requestedItemList);
                    }
                    Logger.e(tag, "requestItemListForScrollDown|fill with static list");
                }
            } else {
                // 获取静态窗口数据
                Logger.e(tag, "requestItemListForScrollDown|fetching static win data ...");
                requestWindowedItemList(0, staticWinSize);
                result = 1;
            }
        }
        return result;
    }

    /**
     * Receives a load for requestStartOffset to requestEndOffset; the second offset is an end, so
     * len is their difference. With the cache enabled, a load from 0 is split into the static list
     * and the items that follow it, and any other load becomes the dynamic list. With the cache
     * disabled, every load becomes the dynamic list.
     */
    protected void setLoadedItemList(LinkedList itemList, int requestStartOffset, int requestEndOffset, boolean notify) {
        Logger.e(tag, "setLoadedItemList|start = " + requestStartOffset + ", offset = " + requestEndOffset);
        Logger.e(tag, "setLoadedItemList|mActualRequestStartPos = " + actualRequestStart + ", mActualRequestEndPos = " + actualRequestEnd);
        // Each delivery is stored against the range it answers, so a late reply to an older request
        // (the static half of a dirty reload) is not filed under the newer range.
        boolean changed = requestStartOffset != actualRequestStart || requestEndOffset != actualRequestEnd;
        int start = requestStartOffset;
        int offset = requestEndOffset;
        if (changed) {
            Logger.e(tag, "LATE **** setLoadedItemList|start = " + start + ", offset = " + offset);
        }
        int len = offset - start;
        if (itemList == null) {
            itemList = new LinkedList();
        } else {
            Logger.e(tag, "setLoadedItemList|itemList.size() = " + itemList.size());
        }
        Logger.e(tag, "setLoadedItemList|start = " + start + ", len = " + len);
        int respLen = itemList.size();
        Logger.e(tag, "setLoadedItemList|respLen = " + respLen);
        // A short reply marks the end of the data: asking for 0 to 20 and getting 12 items sets
        // the flag, while getting 20 clears it.
        if (respLen < len) {
            isLastPartOfData = true;
            Logger.e(tag, "setLoadedItemList|set mIsLastPartOfData");
        } else {
            isLastPartOfData = false;
            Logger.e(tag, "setLoadedItemList|clear mIsLastPartOfData");
        }
        // 防错处理
        if ((start < 0) || (len <= 0)) {
            // The end-of-data flag is still updated for these ranges; only the lists are left
            // alone.
            return;
        }
        synchronized (lock) {
            if (enabled) {
                if (start == 0) {
                    // Only the first staticWinSize items go to the static list; a reply no longer
                    // than that leaves the dynamic list as it was.
                    lastNItemList = MessageListUtils.copyRangeNoNullCheck(itemList, 0, staticWinSize);
                    Logger.e(tag, "setLoadedItemList|replace mLastNItemList !!");
                    if (itemList.size() > staticWinSize) {
                        // The windowed copy starts at staticWinSize, right after the static list;
                        // with staticWinSize 20 and len 30, items 20 to 49 are requested from the
                        // copy.
                        windowedItemList = MessageListUtils.copyRangeNoNullCheck(itemList, staticWinSize, len + staticWinSize);
                        Logger.e(tag, "setLoadedItemList|replace mWindowedItemList !!");
                    }
                    if (notify) {
                        notifyListChanged(0, null);
                    }
                } else {
                    Logger.e(tag, "setLoadedItemList|start > 0");
                    // The delivered list object is stored as it is, not copied.
                    windowedItemList = itemList;
                    Logger.e(tag, "setLoadedItemList|22 replace mWindowedItemList !!");
                    if (notify) {
                        notifyListChanged(0, null);
                    }
                }
            } else {
                windowedItemList = itemList;
                Logger.e(tag, "setLoadedItemList|33 replace mWindowedItemList !!");
                if (notify) {
                    notifyListChanged(0, null);
                }
            }
        }
    }

    /**
     * Adds one item to the static list and re-sorts it. An item already present is removed and
     * appended; a new item goes to the front and, once the list exceeds staticWinSize, the last
     * item is dropped. Returns false only for a null item or a disabled cache; with no static list
     * yet, it requests the static window and still returns true.
     */
    public boolean insertItem(Object item) {
        boolean result = true;
        Logger.e(tag, "insertItem");
        if ((item != null) && enabled) {
            synchronized (lock) {
                if (lastNItemList != null) {
                    boolean needListChange = false;
                    if (lastNItemList.contains(item)) {
                        lastNItemList.remove(item);
                        lastNItemList.add(item);
                    } else {
                        lastNItemList.addFirst(item);
                        if (lastNItemList.size() > staticWinSize) {
                            lastNItemList.removeLast();
                        } else {
                            needListChange = true; // 缓存列表未超过S, 无需移除末项
                        }
                    }
                    lastNItemList = sortItems(lastNItemList);
                    // Detail 2 reports that the list grew; detail 0 that its size stayed the same.
                    if (needListChange) {
                        Logger.d("test1", "6 conv  insertItem onItemWindowedListChanged");
                        notifyListChanged(2, null);
                    } else {
                        notifyListChanged(0, null);
                    }
                } else { // 获取静态窗口数据
                    requestWindowedItemList(0, staticWinSize);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Merges n new items into the static list: it keeps up to staticWinSize minus n of the first
     * existing items, appends the new ones and sorts. With staticWinSize 20 and 5 new items, up to
     * 15 old ones stay; if only 12 are cached, all 12 stay, giving 17. When n is at least
     * staticWinSize, the old items are all removed and every new item is kept, so the list can
     * exceed staticWinSize.
     */
    public boolean batchInsertItem(List itemList) {
        boolean result = true;
        Logger.e(tag, "batchInsertItem");
        if (itemList != null && itemList.size() > 0 && enabled) {
            synchronized (lock) {
                if (lastNItemList != null) {
                    if (itemList.size() >= staticWinSize) {
                        lastNItemList.clear();
                    } else {
                        int count = staticWinSize - itemList.size();
                        count = count > lastNItemList.size() ? lastNItemList.size() : count;
                        LinkedList leftItems = new LinkedList(lastNItemList.subList(0, count));
                        lastNItemList.clear();
                        lastNItemList.addAll(leftItems);
                    }
                    lastNItemList.addAll(itemList);
                    lastNItemList = sortItems(lastNItemList);
                    notifyListChanged(0, null);
                } else { // 获取静态窗口数据
                    requestWindowedItemList(0, staticWinSize);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Re-sorts each list that contains the item and notifies with detail 4 if any did; the dynamic
     * list is checked even when the cache is disabled.
     */
    public void updateItem(Object item) {
        boolean result = false;
        synchronized (lock) {
            if (enabled && lastNItemList != null && lastNItemList.contains(item)) {
                lastNItemList = sortItems(lastNItemList);
                result = true;
            }
            if ((windowedItemList != null) && (windowedItemList.contains(item))) {
                windowedItemList = sortItems(windowedItemList);
                result = true;
            }
        }
        if (result) {
            notifyListChanged(4, null);
        }

    }
}
