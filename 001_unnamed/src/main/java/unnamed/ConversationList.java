package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 会话列表数据源
 */
public interface ConversationList extends ItemSource {
    /** 设置缓存构建完成监听 **/
    public void setBuildListener(final CacheUpdateListener listener);

    /** 获取item的UI级缓存 **/
    public ConvItemCache getCacheItem(final BackgroundQuery query);

    /** 恢复旧的UI级缓存 **/
    public void restoreCache(final Map oldOnceCache);

    /** 重建索引 **/
    public void rebuildIndex(final Map validTids);

    /** 初始化Ui级缓存 **/
    public void updateCache(final boolean force);

    /** 清除缓存 **/
    public void clearCache();

    /** 缓存第index个 **/
    public void cacheItemAt(final int index);

    /** 获取itemCache **/
    public Map getItemCache();

    /** 判断index是否被缓存 **/
    public boolean isCachedAt(final int index);

    /** 获取indexCache对应的item **/
    public List getIndexedItems();

    /** 删除索引 **/
    public void removeCachedAt(final int index);

    /** 索引数量 **/
    public int getIndexedCount();

    /** 是否完全缓存 **/
    public boolean isFullyCached();

    /** 缓存全部 **/
    public void cacheAll();

    /** 清除索引 **/
    public void clearIndex();

    /** 取消刷新Ui端缓存的线程 **/
    public void cancelUpdateCache();

    /**
     * In UncachedConversationList this is the live position-to-thread-id map, so changes made
     * through it alter the index directly.
     */
    public Map getIndexMap();

    public Object getItem(int index);

    /** Batch selection over the rows by position. */
    public void select(int index);

    public void deselect(int index);

    public boolean isSelected(int index);

    public void selectAll();

    public void clearSelection();

    public boolean isAllSelected();

    public int getSelectedCount();

    /** The thread ids of the selected conversations, in list order (what the batch delete takes). */
    public List getSelectedItems();

    /** The selected items by their position. */
    public Map getSelectedMap();

    /** Selects the conversations whose number is a key of ids; null keeps the selection. */
    public void setSelectedIds(Map ids);

}
