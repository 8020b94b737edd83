/*
 * Acts as the list view's scroll listener for paged loading, turning view positions into global
 * indices through a PageIndexer and starting page loads through it. onScroll refreshes
 * firstVisibleIndex and lastVisibleIndex on each call, and onScrollStateChanged asks the indexer
 * to load on every state change. The page, size, count and loading flags are shared with the
 * indexer and with subclasses, which read and write them. Scroll events are forwarded to an
 * optional PageScrollListener, and an optional ContactPhotoLoader is paused during a fling.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.ListView;

public class DataListLoader implements AbsListView.OnScrollListener {

    /**
     * Must be set before the list scrolls, because onScroll dereferences it without a null check.
     */
    protected PageIndexer pageIndexer = null;

    protected boolean isEnd = false;

    protected int page = 1;

    protected int pageSize = 0;

    protected int firstVisibleIndex = 0;

    protected int lastVisibleIndex = 0;

    protected int totalCount = 0;

    protected boolean autoLoad = true;

    protected boolean isLoadingNext = false;

    protected boolean isLoadingPrev = false;

    private PageScrollListener scrollListener;

    private ContactPhotoLoader scrollCallback;
    private int lastFirstVisible = 0;
    protected int lastTopIndex = 0;
    protected int lastVisibleCount = 0;

    protected boolean reversed = false;

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getFirstVisibleIndex() {
        return this.firstVisibleIndex;
    }

    /**
     * When reversed, the index counts from the end: totalCount 50 with firstVisibleIndex 10 gives
     * 40.
     */
    public int getAdjustedFirstIndex() {
        return this.reversed ? this.totalCount - this.firstVisibleIndex : this.firstVisibleIndex;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        StringBuilder sb = new StringBuilder();
        sb.append("onScrollStateChanged scrollState=");
        sb.append(scrollState);
        sb.append(" lastVisibleItem=");
        sb.append(this.lastVisibleIndex);
        Logger.d("conversation", sb.toString());
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(scrollState);
        }
        if (this.pageIndexer != null) {
            this.pageIndexer.loadPageIfNeeded();
        }
        ContactPhotoLoader photoScrollCallback = this.scrollCallback;
        if (photoScrollCallback != null) {
            // State 2 is AbsListView.SCROLL_STATE_FLING. Photo loading pauses only in that state
            // and resumes on idle or touch scrolling.
            if (scrollState == 2) {
                photoScrollCallback.pause();
            } else {
                photoScrollCallback.resume();
            }
        }
    }

    /**
     * With enableAutoLoad false, the scroll listener is removed, so neither scroll callbacks nor
     * page loads reach this object. The PageScrollListener is stored only when listView is
     * non-null.
     */
    public void bindListView(ListView listView, PageScrollListener listener,
            boolean enableAutoLoad) {
        if (listView != null) {
            if (enableAutoLoad) {
                listView.setOnScrollListener(this);
            } else {
                listView.setOnScrollListener(null);
            }
            this.scrollListener = listener;
        }
    }

    public boolean isFirstPage() {
        return this.page == 1;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScrolled(view, firstVisibleItem, visibleItemCount);
        }
        // Direction is judged against the top position from the previous call. An unchanged top
        // reports no direction change.
        boolean isDown = firstVisibleItem > this.lastTopIndex;

        boolean sameTop = firstVisibleItem == this.lastTopIndex;

        if (!sameTop) {
            onScrollDirectionChanged(isDown, visibleItemCount, 100);
        }

        this.lastFirstVisible = firstVisibleItem;

        this.firstVisibleIndex = this.pageIndexer.getFirstVisibleGlobalPos(firstVisibleItem,
                visibleItemCount);

        this.lastVisibleIndex = this.pageIndexer.getLastVisibleGlobalPos(firstVisibleItem,
                visibleItemCount);
        this.lastTopIndex = firstVisibleItem;
        this.lastVisibleCount = visibleItemCount;
        // A top that has just moved to 0 triggers a load check at once, without waiting for a
        // scroll state change.
        if (!sameTop && firstVisibleItem == 0) {
            this.pageIndexer.loadPageIfNeeded();
        }
        Logger.d("DataListLoader", " onscroll page isdown?", isDown, " mFirst = ", this.firstVisibleIndex, " tempFirst =", this.lastTopIndex);
    }

    protected void onScrollDirectionChanged(boolean isDown, int some, int other) {
    }

    public void resetLoadingFlags() {
        this.isLoadingNext = false;
        this.isLoadingPrev = false;
    }

    public boolean isLoadingNextPage() {
        return this.isLoadingNext;
    }

    public boolean isLoadingPrevPage() {
        return this.isLoadingPrev;
    }

    public int getPage() {
        return this.page;
    }

    public void setScrollCallback(ContactPhotoLoader callback) {
        this.scrollCallback = callback;
    }

    /**
     * Page size that ConversationLoadHandler puts into its events; subclasses may override it.
     */
    protected int getDefaultPageSize() {
        return 7;
    }
}
