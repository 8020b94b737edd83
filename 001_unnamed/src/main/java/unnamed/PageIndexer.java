/*
 * Position mapping and page-load trigger that DataListLoader calls from its scroll callbacks.
 */
package unnamed;

public interface PageIndexer {
    int getFirstVisibleGlobalPos(int firstVisiblePos,int curPageCount);
    int getLastVisibleGlobalPos(int firstVisiblePos,int curPageCount);
    int getLoadedCount();
    int getPrevPageCount();
    void loadPageIfNeeded();
}
