/*
 * Maps list-view positions onto global item positions for a helper that keeps a window of up to
 * two pages, and starts page loads when scrolling reaches either edge of that window. Pages are
 * numbered from 1. For page p and size s, the window starts at (p-2)*s, or at 0 on page 1, and
 * ends at min(p*s, totalCount). loadNextPage and loadPrevPage change page before the load
 * finishes, and the loading flag they set steers the position math until resetLoadingFlags clears
 * it.
 */
package unnamed;

class ConversationPageIndexer implements PageIndexer{

    final ConversationDataLoadHelper loader;

    ConversationPageIndexer(ConversationDataLoadHelper loader) {
        this.loader = loader;
    }

    @Override
    public int getLoadedCount() {
        return (loader.page * loader.pageSize > loader.totalCount) ? loader.totalCount : loader.page * loader.pageSize;
    }

    @Override
    public int getPrevPageCount() {
        return (loader.page == 1) ? 0 : ((loader.page - 2) * loader.pageSize);
    }

    public void loadNextPage(int page) {
        if (loader.isLoadingNext || loader.fullyLoaded || loader.isEnd) {
            return;
        }
        loader.isLoadingNext = true;
        loader.page = page + 1;
        Logger.d("ConversationDataLoadHelper", "loadNextPage page=", loader.page);
        loader.startLoad(false);
    }

    public void loadPrevPage(int page) {
        if (loader.isLoadingPrev || loader.isEnd) {
            return;
        }
        if (loader.page > 1) {
            loader.isLoadingPrev = true;
            loader.page = page - 1;
            Logger.d("ConversationDataLoadHelper", "loadPrePage page=", loader.page);
            loader.startLoad(false);
        }
    }

    @Override
    public int getFirstVisibleGlobalPos(int firstVisiblePos, int curPageCount) {
        Logger.d("ConversationDataLoadHelper", "getFirstVisibleGlobalPos mIsLoadingNextpage =", loader.isLoadingNext, " mpage = ", loader.page);
        if (loader.isLoadingNext) {
            // During a next-page load, page is already one ahead, so (page-3)*s still gives the
            // start of the window on screen. With s = 20, moving from page 3 to page 4 gives 20,
            // as before the move.
            return firstVisiblePos + ((loader.page <= 2) ? 0 : ((loader.page - 2) - 1) * loader.pageSize);
        } else if (loader.isLoadingPrev) {
            // During a previous-page load, page is already one behind, so (page-1)*s restores the
            // old start. Moving from page 3 to page 2 gives 20.
            return firstVisiblePos + (loader.page - 2 + 1) * loader.pageSize;
        }
        return firstVisiblePos + ((loader.page == 1) ? 0 : (loader.page - 2) * loader.pageSize);
    }

    @Override
    public int getLastVisibleGlobalPos(int firstVisiblePos, int curPageCount) {
        return getFirstVisibleGlobalPos(firstVisiblePos, curPageCount) + curPageCount - 1;
    }

    @Override
    public void loadPageIfNeeded() {

        Logger.d("ConversationDataLoadHelper", "LoadPageDataIfNeed mFirstVisibleGlobalIndex=", loader.firstVisibleIndex, " TopStartItemGlobalPos=", loader.pageIndexer.getPrevPageCount(), " mLastVisibleGlobalIndex = ", loader.lastVisibleIndex, " ButtomEndItemGlobalPos)=", loader.pageIndexer.getLoadedCount());
        // Reaching the window start asks for the previous page and reaching the loaded end asks
        // for the next; each call tries at most one of the two.
        if (loader.firstVisibleIndex <= loader.pageIndexer.getPrevPageCount()) {
            loadPrevPage(loader.page);
        } else if (loader.lastVisibleIndex >= loader.pageIndexer.getLoadedCount()) {
            Logger.d("conversation", "onScrollStateChanged loadNextPage");
            loadNextPage(loader.page);
        }
    }
}
