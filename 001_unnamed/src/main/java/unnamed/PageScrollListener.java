/*
 * Receives the scroll state changes and scroll positions that DataListLoader forwards.
 */
package unnamed;

import android.widget.AbsListView;

public interface PageScrollListener {
    void onScrollStateChanged(int scrollState);
    void onScrolled(AbsListView absListView, int firstVisiblePos, int curPageCount);
}
