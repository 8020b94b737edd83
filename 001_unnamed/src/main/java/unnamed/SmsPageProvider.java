/*
 * Turns the presenter's page number and page size into the range of messages to load and into
 * global list positions. It also starts next or previous page loads from the list view's paging
 * callbacks. It reads and writes the presenter's fields directly, so page, pageSize2, totalCount,
 * autoLoad and the loading flags are shared between the two classes.
 */
package unnamed;

class SmsPageProvider implements PageIndexer {
    final SmsListPresenter presenter;

    SmsPageProvider(SmsListPresenter s) {
        super();
        presenter = s;
    }

    @Override
    public int getLoadedCount() {
        // The range starts two pages below the current one: page 4 with 50 per page starts at 100,
        // and pages 1 and 2 both start at 0.
        return presenter.page == 1 ? 0 : (presenter.page - 2) * presenter.pageSize2;
    }

    @Override
    public int getPrevPageCount() {
        // The range ends at page * pageSize2, capped at totalCount only when that total is known
        // (autoLoad).
        int count = presenter.autoLoad && (presenter.page * presenter.pageSize2) > presenter.totalCount ?
                (presenter.totalCount)
                :
                (presenter.page * presenter.pageSize2);
        return count;
    }

    public void loadNextPage(int firstVisibleIndex) {
        // Skipped while a next load runs or after the end was reached. The new page is the
        // argument plus one; loadPageIfNeeded passes the current page, so this moves forward one
        // page. isLoadingNext is set here but not cleared here.
        if (presenter.isLoadingNext || presenter.isLoading()) {
            return;
        }
        presenter.isLoadingNext = true;
        presenter.page = firstVisibleIndex + 1;
        presenter.reload();
    }

    public void loadPrevPage(int firstVisibleIndex) {
        // Runs only from page 2 upward and when no previous load is running; the page becomes the
        // argument minus one.
        if (!presenter.isLoadingPrev && presenter.page > 1) {
            presenter.isLoadingPrev = true;
            presenter.page = firstVisibleIndex - 1;
            presenter.reload();
        }
    }

    @Override
    public int getFirstVisibleGlobalPos(int firstVisibleIndex, int visibleCount) {
        int firstVisiblePostion = 0;
        // During a next load the position is measured from the end of the page before. During a
        // previous load it is measured from the end of the page after, capped by a known total,
        // and otherwise from getPrevPageCount. For example, a next load on page 3 with 50 per page
        // and index 10 gives 2 * 50 - 10 = 90.
        if (presenter.isLoadingNext) {
            firstVisiblePostion = (presenter.page - 1) * presenter.pageSize2 - firstVisibleIndex;
        } else if (presenter.isLoadingPrev) {
            int total = (presenter.page + 1) * presenter.pageSize2;
            if (presenter.autoLoad && total > presenter.totalCount) {
                total = presenter.totalCount;
            }
            firstVisiblePostion = total - firstVisibleIndex;
        } else {
            firstVisiblePostion = getPrevPageCount() - firstVisibleIndex;
        }
        return firstVisiblePostion;
    }

    @Override
    public int getLastVisibleGlobalPos(int firstVisibleIndex, int visibleCount) {
        // The last visible position is the first visible one minus the visible count, never below
        // 0.
        return Math.max(0, getFirstVisibleGlobalPos(firstVisibleIndex, visibleCount) - visibleCount);
    }

    @Override
    public void loadPageIfNeeded() {
        Logger.d("SmsListViewPresenter",
                "LoadPageDataIfNeed ",
                "getTopStartItemGlobalPos=",
                presenter.pageIndexer.getPrevPageCount(),
                "mFirstVisibleGlobalIndex=",
                presenter.firstVisibleIndex,
                "mLastVisibleGlobalIndex=",
                presenter.lastVisibleIndex,
                "getButtomEndItemGlobalPos",
                presenter.pageIndexer.getLoadedCount());

        // A lastTopIndex of 0 starts a next-page load; otherwise a previous-page load starts once
        // the top index plus the visible count goes past the loaded message count minus 2.
        if (presenter.lastTopIndex == 0) {
            loadNextPage(presenter.page);
        } else {
            if (null != presenter.messages) {
                if ((presenter.lastTopIndex + presenter.lastVisibleCount) > (presenter.messages.getCount() - 2)) {
                    loadPrevPage(presenter.page);
                }
            }
        }

        // Without a known total, totalCount only grows to the current range end, so it follows how
        // far paging has gone.
        if (!presenter.autoLoad) {
            if (presenter.totalCount < getPrevPageCount()) {
                presenter.totalCount = getPrevPageCount();
            }
        }
    }
}
