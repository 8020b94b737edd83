/*
 * List adapter over conversation rows (BackgroundQuery) that keeps three kinds of state:
 * indexCache from position to thread id, itemCache of UI items, and a TreeSet of selected
 * positions. updateCache and restoreCache first cancel the task scheduled before, then schedule an
 * ItemCacheInitTask on LogicExecutor after a delay. That task reads items and requestBuildCache
 * and fills itemCache, and getCacheItem also fills it on demand. Index and selection entries are
 * positions into items; only rebuildIndex rebuilds the index when items change, and the selection
 * is never adjusted.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps two caches: a position-to-thread-id index, and a thread-id-to-ConvItemCache map that
 * ItemCacheInitTask rebuilds in the background.
 */
public class UncachedConversationList extends BaseListAdapter implements ConversationList {

    /**
     * Helper of the most recently scheduled ItemCacheInitTask; clearCache and cancelUpdateCache
     * call callTarget on it.
     */
    private WeakCallbackHolder cacheTask;

    /** 记录列表中位置index 到 对应的convItem的id的映射 */
    private final Map indexCache = new HashMap();

    /** 缓存<convitem的id,convitem> */
    final Map itemCache = new ConcurrentHashMap();

    /**
     * Set by a forced update and cleared by ItemCacheInitTask when it starts building; while it is
     * set, an unforced updateCache also reschedules.
     */
    boolean requestBuildCache = false;

    /**
     * Told by ItemCacheInitTask when a build completes; may be null.
     */
    CacheUpdateListener buildListener;

    /** Positions selected in the batch screen. */
    private final java.util.TreeSet selected = new java.util.TreeSet();

    public UncachedConversationList(final List inner) {
        super(inner);
    }

    @Override
    public void clearCache() {
        if(itemCache != null){
            itemCache.clear();
        }
        if(cacheTask!=null){
            cacheTask.callTarget();
        }
        cancelUpdateCache();
    }

    @Override
    public Map getItemCache() {
        return itemCache;
    }

    @Override
    public void setBuildListener(final CacheUpdateListener listener){
        buildListener = listener;
    }

    @Override
    public void restoreCache(final Map oldCache){
        Logger.e("ConversationList", "asyncBuildItemCache|oldCache.size() = ", oldCache != null ? oldCache.size() : 0);
        // Old entries overwrite current ones with the same key, then a forced rebuild is scheduled
        // 3000 ms later.
        if(oldCache!=null){
            final Iterator iterator = oldCache.keySet().iterator();
            while(iterator.hasNext()){
                final Object key = iterator.next();
                itemCache.put(key, oldCache.get(key));
            }
        }
        final int delay = 3000;
        updateCacheInner(true, delay);
    }

    /**
     * 定时初始化会话的item缓存
     */
    private WeakCallbackHolder startInitTask(final int delay){
        Logger.e("ConversationList", "asyncInitItemcache|delay = ", delay);
        // Returns the task's helper, which becomes cacheTask for later cancelling.
        final BaseItem task = new ItemCacheInitTask(UncachedConversationList.this);
        LogicExecutor.getExecutor().onChangedDelayed(task,delay);
        return task.getHelper();

    }


    @Override
    public ConvItemCache getCacheItem(final BackgroundQuery query) {
        if (query == null ) {
            return null;
        }
        // Lookup by thread id. On a miss the item is built now and stored, so this method and the
        // background task fill the same map. itemCache is a ConcurrentHashMap, which throws
        // NullPointerException for a null key or value.
        final ConvItemCache item = (ConvItemCache) itemCache.get((query.getThreadId()));

        if (item != null) {
            return item;
        }

        // 缓存中还没有该会话的item时即时创建
        Logger.d("ConversationList", "getUICacheItem not exit in cache");
        final ConvItemCache cacheItem = MsgUtil.buildConvItemCache(query, AppContext.appContext);
        itemCache.put((query.getThreadId()), cacheItem);
        return cacheItem;

    }

    @Override
    public List getIndexedItems() {
        // A fresh copy of the index values, in the map's own order rather than by position.
        return new ArrayList(indexCache.values());
    }

    @Override
    public int getIndexedCount() {
        return getIndexedItems().size();
    }

    @Override
    public boolean isFullyCached() {
        // True only when every position 0..size-1 has a non-null thread id in indexCache. An empty
        // items list counts as fully cached, while a null one does not. The autoboxed Integer keys
        // match those put by cacheItemAt and cacheAll.
        if(items == null){
            return false;
        }
        final int count = items.size();
        if(indexCache.size()<count){
            return false;
        }
        for(Integer i = 0;i < count; i++){
            final Object obj = indexCache.get(i);
            if(obj == null){
                return false;
            }
        }
        return true;
    }

    @Override
    public void cacheItemAt(final int pos) {
        final BackgroundQuery query = (BackgroundQuery) items.get(pos);
        if (query == null) {
            return;
        }
        indexCache.put(pos, query.getThreadId());
    }

    @Override
    public void cacheAll() {
        if(items == null){
            return;
        }
        final int count = items.size();
        // Null rows are skipped, leaving their positions unindexed.
        for(Integer i = 0;i < count; i++){
            final BackgroundQuery query = (BackgroundQuery) items.get(i);
            if (query == null) {
                continue;
            }
            indexCache.put(i, query.getThreadId());
        }

    }

    @Override
    public void clearIndex() {
        indexCache.clear();
    }

    @Override
    public IdType getIdAt(final int pos) {
        return items == null || items.get(pos) == null ? null : ((BackgroundQuery) items.get(pos)).getThreadId();
    }

    @Override
    public boolean isCachedAt(final int pos) {
        return indexCache.get(pos) != null;
    }

    @Override
    public void removeCachedAt(final int pos) {
        indexCache.remove(pos);

    }

    @Override
    public void updateCache(final boolean force){
        Logger.e("ConversationList", "updateCache");
        // A forced update waits 100 ms and always schedules a rebuild. An unforced one waits 1000
        // ms and schedules only if requestBuildCache is still set.
        final int delay = force ? 100 : 1000;
        updateCacheInner(force, delay);
    }

    public void updateCacheInner(final boolean force, final int delay){
        Logger.e("ConversationList", "updateCacheInner|force = ", force, ", mRequestBuildCache = ", requestBuildCache, ", delay = ", delay);
        // requestBuildCache is set so the new task actually builds, and the earlier task is
        // cancelled before the new one replaces cacheTask.
        if(force || requestBuildCache){
            requestBuildCache = true;
            cancelUpdateCache();
            scheduleInit(delay);
        }
    }

    private void scheduleInit(final int delay){
        cacheTask = startInitTask(delay);
    }

    @Override
    public void cancelUpdateCache() {
        Logger.e("ConversationList", "cancelUpdateCache");
        if(cacheTask != null){
            cacheTask.callTarget();
        }
    }

    @Override
    public void rebuildIndex(final Map validTids) {
        // Moves rows whose address is a key of validTids to the front in their original order, and
        // indexes only those rows. For example, [A,B,C] with only B's address valid becomes
        // [B,A,C] with indexCache {0: B's thread id}. Null rows go to the back, and a null or
        // empty map changes nothing.
        if (items == null || validTids == null || validTids.size() <= 0) {
            return;
        }
        final List oldItems = new ArrayList(items);
        final int count = items.size();
        items.removeAll(items);
        indexCache.clear();
        int realPos = 0;
        for(Integer i = 0;i < count; i++){
            final BackgroundQuery query = (BackgroundQuery) oldItems.get(i);
            if (query != null && validTids.get(query.getAddress()) != null) {
                indexCache.put(realPos, query.getThreadId());
                items.add(realPos, query);
                realPos++;
            } else {
                items.add(query);
            }
        }
    }

    @Override
    public Map getIndexMap() {
        return indexCache;
    }

    @Override
    public void select(final int index) {
        selected.add(Integer.valueOf(index));
    }

    @Override
    public void deselect(final int index) {
        selected.remove(Integer.valueOf(index));
    }

    @Override
    public boolean isSelected(final int index) {
        return selected.contains(Integer.valueOf(index));
    }

    @Override
    public void selectAll() {
        final int count = getCount();
        for (int i = 0; i < count; i++) {
            selected.add(Integer.valueOf(i));
        }
    }

    @Override
    public void clearSelection() {
        selected.clear();
    }

    @Override
    public boolean isAllSelected() {
        // False for an empty list; otherwise compares the number of selected positions with the
        // row count.
        return getCount() > 0 && selected.size() >= getCount();
    }

    @Override
    public int getSelectedCount() {
        return selected.size();
    }

    @Override
    public Map getSelectedMap() {
        final Map result = new HashMap();
        for (final Iterator it = selected.iterator(); it.hasNext();) {
            final Integer index = (Integer) it.next();
            result.put(index, getItem(index.intValue()));
        }
        return result;
    }

    @Override
    public void setSelectedIds(final Map ids) {
        if (ids == null) {
            return;
        }
        // Replaces the whole selection, matching on each row's phone value rather than its thread
        // id.
        selected.clear();
        for (int i = 0; i < getCount(); i++) {
            final BackgroundQuery item = (BackgroundQuery) getItem(i);
            if (item != null && ids.containsKey(item.getPhone())) {
                selected.add(Integer.valueOf(i));
            }
        }
    }

    @Override
    public List getSelectedItems() {
        final List result = new ArrayList();
        // The TreeSet iterates positions in ascending order, which gives list order; positions
        // whose row is null are dropped.
        for (final Iterator it = selected.iterator(); it.hasNext();) {
            final BackgroundQuery item = (BackgroundQuery) getItem(((Integer) it.next()).intValue());
            if (item != null) {
                result.add(item.getThreadId());
            }
        }
        return result;
    }
}
