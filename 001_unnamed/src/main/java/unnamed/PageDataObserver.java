/*
 * Rebuilds a horizontal paged grid view whenever its adapter's data changes. onChanged first
 * recomputes the page total and the current page. It then sizes the list of page grids and gives
 * each one a PageAdapter slice. Next it sizes and colours the indicator dots, and finally it shows
 * the current page; each step reads the values the previous one stored on the grid.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;

import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView.MyGridView;

import java.util.ArrayList;

import static com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView.*;

public class PageDataObserver extends DataSetObserver{
    final HorizontalScrollGridView grid;
    public PageDataObserver(HorizontalScrollGridView grid) {
        super();
        this.grid = grid;
    }

    @Override
    public void onChanged() {
        updatePageState();
        rebuildPages();
        updateIndicators();
        HorizontalScrollGridView.showPage(grid, getCurrentPage(grid));

    }

    private void updatePageState()
    {
        int adapterCount = grid.adapter.getCount();
        int gridCount = grid.rowCount * grid.columnCount;

        // Pages are the item count divided by cells per page, rounded up: 10 items on a 2 by 4
        // grid give 2 pages.
        setPageTotal(grid, (int)(Math.ceil((adapterCount + 0.0) / gridCount)));

        setCycle(grid, grid.circulate);
        // Cycling adds two extra pages, so 2 pages become 4; with one page or none, cycling is
        // switched off.
        if(isCycle(grid))
        {
            if(getPageTotal(grid) > 1)
                addPageTotal(grid, 2);
            else setCycle(grid, false);
        }

        // With no items the total is 0, so the current page falls back to 0.
        if(getCurrentPage(grid) >= getPageTotal(grid))
            setCurrentPage(grid, 0);

        if(isCycle(grid))
        {
            if(getCurrentPage(grid) == 0 || getCurrentPage(grid) == getPageTotal(grid) - 1)
                setCurrentPage(grid, 1);

        }
    }
    private void rebuildPages()
    {
        int originChilds = grid.gridViews.size();
        if(originChilds < getPageTotal(grid))
        {
            int addCount = getPageTotal(grid) - originChilds;
            for(int i = 0 ; i < addCount ; ++ i)
            {
                addGridView(grid);
            }
        }
        else if(originChilds > getPageTotal(grid))
        {
            int removeCount = originChilds - getPageTotal(grid);
            for(int i = 0 ; i < removeCount; ++ i)
            {
                // Surplus grids are dropped from the end of the list; their views leave the layout
                // when it is cleared below.
                grid.gridViews.remove(grid.gridViews.size() - 1);
            }
        }

        int pageItemCount = grid.rowCount * grid.columnCount;

        for(int i = 0 ; i < getPageTotal(grid) ; ++ i)
        {
            // Each page slot gets an adapter for the source page that computePage maps it to, with
            // pageItemCount items per page.
            int computePage = HorizontalScrollGridView.computePage(grid, i, getPageTotal(grid));
            PageAdapter adapter = new PageAdapter(grid.adapter, pageItemCount, computePage);
            ((MyGridView) grid.gridViews.get(i)).setAdapter(adapter);
        }

        // The scroll layout is emptied and refilled so its children match gridViews in order.
        grid.scrollLayout.removeAllViews();
        for(MyGridView ele : (ArrayList<MyGridView>) grid.gridViews)
        {
            grid.scrollLayout.addView(ele);
        }

    }
    private void updateIndicators()
    {
        int pageCount = getPageTotal(grid);
        if(HorizontalScrollGridView.isCycle(grid))
            pageCount -= 2;
        if(pageCount <= 0) pageCount = 1;
        int originCount = grid.navigationPoints.size();
        if(originCount < pageCount)
        {
            int addCount = pageCount - originCount;
            for(int i = 0 ;  i < addCount ; ++ i)
            {
                addNavigationPoint(grid);
            }
        }
        else if(originCount > pageCount)
        {
            int removeCount = originCount - pageCount;
            for(int i = 0 ; i < removeCount; ++ i)
            {
                grid.navigationPoints.remove(grid.navigationPoints.size() - 1);
            }
            // Dots are removed from both the list and the layout, from index pageCount on, so the
            // two stay aligned.
            grid.navigationLayout.removeViews(pageCount, removeCount);
        }
        if(pageCount <= 1)
            grid.navigationLayout.setVisibility(View.INVISIBLE);
        else
            grid.navigationLayout.setVisibility(View.VISIBLE);

        // The selected dot is the current page mapped through computePage; spare dots at or beyond
        // pageCount are set GONE.
        int computePage = HorizontalScrollGridView.computePage(grid, getCurrentPage(grid), getPageTotal(grid));
        for(int i = 0; i < grid.navigationPoints.size() ; ++ i)
        {
            ImageView point = (ImageView) grid.navigationPoints.get(i);
            if(i == computePage)
            {
                point.setVisibility(View.VISIBLE);
                point.setImageResource(grid.navSelectedResId);
            }else{
                if(i < pageCount)
                {
                    point.setVisibility(View.VISIBLE);
                    point.setImageResource(grid.navUnselectedResId);
                }
                else point.setVisibility(View.GONE);
            }
        }
    }
}
