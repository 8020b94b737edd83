/*
 * Keeps the page indicator dots in step with scrolling on a horizontal paged grid view.
 */
package unnamed;

import android.widget.ImageView;

import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import static com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView.*;

public class PageChangeListener implements ScrollRangeListener {
    final HorizontalScrollGridView grid;
    public PageChangeListener(HorizontalScrollGridView grid)
    {
        this.grid = grid;
    }

    /**
     * Both page numbers are mapped through computePage to dot indices, and getChildAt returns null
     * for an out-of-range index, so a missing dot is skipped. The raw target page is then stored
     * as the current page.
     */
    @Override
    public void onScrolled(int from, int to) {
        int lastIndex = computePage(this.grid, from, this.grid.scrollLayout.getChildCount());
        ImageView last = (ImageView)grid.navigationLayout.getChildAt(lastIndex);
        if(last != null)
            last.setImageResource(grid.navUnselectedResId);

        int currentIndex = computePage(this.grid, to, this.grid.scrollLayout.getChildCount());
        ImageView current = (ImageView)grid.navigationLayout.getChildAt(currentIndex);
        if(current != null)
            current.setImageResource(grid.navSelectedResId);
        setCurrentPage(grid, to);
    }

}
