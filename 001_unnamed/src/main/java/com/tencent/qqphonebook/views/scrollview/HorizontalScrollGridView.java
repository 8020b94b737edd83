/*
 * Lays out adapter items as a row of GridView pages inside a ScrollLayout, with a strip of dot
 * ImageViews below that marks the current page. The grid and dot lists start empty. configureGrid,
 * or one of the configureBy wrappers, sizes the ScrollLayout and resets both lists to one entry
 * each, after which addGridView and addNavigationPoint add more pages. When cycling is on, the
 * scroll layout holds two extra screens at its ends, so pageTotal counts scroll screens and
 * currentPage stores a scroll index; toScrollIndex and toPageIndex convert between the two
 * numberings. Static helpers that take the view as their first argument let outside code read and
 * change the private page state.
 */
package com.tencent.qqphonebook.views.scrollview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.ScrollLayout;

import java.util.ArrayList;

import unnamed.ActivityLauncher;
import unnamed.AppContext;
import unnamed.GridLayoutUtil;
import unnamed.PageChangeListener;
import unnamed.PageDataObserver;
import unnamed.ThemeResources;

/**
 * 多页面横向滚动的GridView，支持循环效果.<br>
 */
public class HorizontalScrollGridView extends LinearLayout {

    /**
     * Dot diameter of 6dp, computed once when the class loads, using the application-wide context.
     */
    private static final int pointSize = ActivityLauncher.dpToPx(
            AppContext.context, 6);

    public ArrayList gridViews;
    public BaseAdapter adapter;
    public LinearLayout navigationLayout;
    public ArrayList navigationPoints;
    public boolean circulate;
    public ScrollLayout scrollLayout;
    public int navSelectedResId;
    public int navUnselectedResId;
    public int rowCount;
    public int columnCount;
    protected int pageCount;
    protected int itemCount;

    protected DataSetObserver dataSetObserver;
    protected int verticalSpacing;
    protected int horizontalSpacing;

    /**
     * Set by setCirculate and applyCycle; it decides whether indices are shifted by one to allow
     * for the extra end screens.
     */
    private boolean cycleEnabled;

    // TODO 为何有两个值记录页面状态
    private int pageTotal;
    /**
     * Holds a scroll-layout index, not a page index: updatePageIndicator stores its argument here,
     * and scrollToPage converts to a scroll index before calling it.
     */
    private int currentPage;

    /**
     * Kept so that grids created later by addGridView get the same handler as the grids that
     * existed when the setter ran.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    public static int setPageTotal(HorizontalScrollGridView view, int pageTotal) {
        return view.pageTotal = pageTotal;
    }

    public static int computePage(HorizontalScrollGridView view, int sx, int sw) {
        return view.toPageIndex(sx, sw);
    }

    public static void setCycle(HorizontalScrollGridView view,
            boolean circulate) {
        view.applyCycle(circulate);
    }

    public static boolean isCycle(HorizontalScrollGridView view) {
        return view.cycleEnabled;
    }

    public static int getPageTotal(HorizontalScrollGridView view) {
        return view.pageTotal;
    }

    /**
     * Adds delta and returns the new total, so the caller can count a page as it is appended.
     */
    public static int addPageTotal(HorizontalScrollGridView view, int delta) {
        return view.pageTotal += delta;
    }

    public static int getCurrentPage(HorizontalScrollGridView view) {
        return view.currentPage;
    }

    public static int setCurrentPage(HorizontalScrollGridView view, int curPage) {
        return view.currentPage = curPage;
    }

    public static void addGridView(HorizontalScrollGridView view) {
        view.addGridView();
    }

    public static void showPage(HorizontalScrollGridView view, int page) {
        view.updatePageIndicator(page);
    }

    public static void addNavigationPoint(HorizontalScrollGridView view) {
        view.addNavigationPoint();
    }

    /**
     * The selected-dot resource set here is replaced by the theme lookup in initViews, which runs
     * next; the unselected one stays as set.
     */
    public HorizontalScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        navSelectedResId = 2130838578;
        navUnselectedResId = 2130838579;
        dataSetObserver = new PageDataObserver(this);

        initLists();
        initViews();
    }

    /**
     * Builds one page grid from the stored row, column and spacing settings and adds it only to
     * gridViews. Horizontal spacing is applied only when it is positive; otherwise the GridView
     * default is kept.
     */
    private void addGridView() {
        MyGridView gridView = new MyGridView(
                this.getContext(), rowCount, columnCount);
        // 去除GridView滚动条
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setGravity(Gravity.CENTER);
        gridView.setNumColumns(columnCount);
        gridView.setVerticalSpacing(verticalSpacing);
        if (horizontalSpacing > 0) {
            gridView.setHorizontalSpacing(horizontalSpacing);
        }
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(2130838778);
        gridView.setOnItemClickListener(this.itemClickListener);
        gridView.setOnItemLongClickListener(this.itemLongClickListener);

        // 加入GridView列表
        gridViews.add(gridView);
    }

    /**
     * Appends one dot with 3dp margins on each side to both navigationPoints and the layout, so a
     * dot's list index equals its position and updatePageIndicator can look dots up by page index.
     */
    private void addNavigationPoint() {
        ImageView navigationPoint = new ImageView(this.getContext());
        navigationPoints.add(navigationPoint);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                pointSize, pointSize);
        // 设置margins
        int sideMargins = ActivityLauncher.dpToPx(this.getContext(), 3);
        param.setMargins(sideMargins, 0, sideMargins, 0);

        navigationLayout.addView(navigationPoint, param);
    }

    public int getPageCount() {
        // In cycle mode two of the scroll screens are copies at the ends, so 5 screens give 3 real
        // pages.
        return cycleEnabled ? pageTotal - 2 : pageTotal;
    }

    public int getScrollPosition() {
        assert toPageIndex(currentPage, pageTotal) == scrollLayout
                .getCurrentScreen();
        return scrollLayout.getCurrentScreen();
    }

    private int toScrollIndex(int i) {
        return cycleEnabled ? i + 1 : i;
    }

    /**
     * Cycle example with pageTotal 5 (3 pages): scroll 0 is the copy of the last page and maps to
     * 2, scroll 4 is the copy of the first page and maps to 0, and scroll 2 maps to page 1.
     * Without cycling the index passes through unchanged.
     */
    private int toPageIndex(int scrollIndex, int total) {
        if (cycleEnabled) {
            if (scrollIndex == 0) {
                return total - 3;
            } else if (scrollIndex == total - 1) {
                return 0;
            } else {
                return scrollIndex - 1;
            }
        }
        return scrollIndex;
    }

    public int configureByPages(int column, int item, int row, int width,
            int verticalSpace) {

        // The value from GridLayoutUtil goes to configureGrid in its itemWidh slot and is also
        // returned to the caller.
        int total = GridLayoutUtil.getItemSpacing(column, width, row);
        configureGrid(column, item, row, total, verticalSpace);
        return total;
    }

    public int configureGrid(int column, int item, int row, int itemWidh,
            int itemSpace) {

        // Any zero or negative count throws before any field or view changes.
        if (column <= 0 || item <= 0 || row <= 0) {
            throw new IllegalArgumentException("参数不能小于0");
        }
        this.rowCount = column;
        this.columnCount = item;
        this.verticalSpacing = itemWidh;
        this.horizontalSpacing = itemSpace;
        this.itemCount = row;

        // 调整ScrollLayout高度
        ViewGroup.LayoutParams param = scrollLayout.getLayoutParams();
        param.height = GridLayoutUtil.getItemEnd(column, itemWidh,
                row);

        scrollLayout.setLayoutParams(param);
        // Clearing before adding leaves exactly one grid and one dot, so calling this again
        // restarts the paging from a single page.
        gridViews.clear();
        addGridView();

        navigationPoints.clear();
        navigationLayout.removeAllViews();
        addNavigationPoint();

        // The result is stored in pageCount and also returned.
        pageCount = GridLayoutUtil.getPageWidth(row, column,
                itemWidh);

        return pageCount;
    }

    public int configureByColumns(int column, int item, int row, int width,
            int space) {

        // The result of computeColumnAt replaces the row argument in the configureGrid call and is
        // returned.
        int total = GridLayoutUtil.computeColumnAt(row,
                column, width);
        configureGrid(column, item, total, width, space);

        return total;
    }

    private void initLists() {
        gridViews = new ArrayList(6);
        navigationPoints = new ArrayList(6);
    }

    private void initViews() {
        navSelectedResId = ThemeResources.getThemeResourceId(getContext(),
                2130772042);
        // Clears any children before inflating the layout that supplies the scroll view and the
        // navigation strip; the inflated layout is attached directly to this view.
        removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        inflater.inflate(2130903395, this, true);

        scrollLayout = (ScrollLayout) findViewById(R.id.scrollview);
        // Page changes in the ScrollLayout are reported to a PageChangeListener bound to this
        // view.
        scrollLayout.setPageChangeListener(new PageChangeListener(this));
        navigationLayout = (LinearLayout) findViewById(R.id.scroll_gridview_navigation);
    }

    /**
     * page is a scroll index. The layout scrolls to it, the dot for the old currentPage switches
     * to the unselected image and the dot for the new page to the selected image. currentPage is
     * updated only at the end, so the old value is still in place when the first lookup runs.
     */
    private void updatePageIndicator(int page) {
        scrollLayout.scrollToPage(page);
        int scrollIndex = toPageIndex(currentPage, pageTotal);
        ImageView cu = (ImageView) navigationPoints.get(scrollIndex);
        if (cu != null) {
            cu.setImageResource(navUnselectedResId);
        }
        scrollIndex = toPageIndex(page, pageTotal);
        cu = (ImageView) navigationPoints.get(scrollIndex);
        if (cu != null) {
            cu.setImageResource(navSelectedResId);
        }
        currentPage = page;
    }

    // 设置Adapter
    public void setAdapter(BaseAdapter adapter) {
        // Unregistering from the previous adapter stops it from notifying this view; the new
        // adapter must be non-null because it is registered directly.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    /**
     * Unlike applyCycle, this also records the choice in the public circulate field.
     */
    public void setCirculate(boolean cycle) {
        circulate = cycle;
        cycleEnabled = cycle;
        scrollLayout.setCycleEffect(cycle);
    }

    private void applyCycle(boolean enabled) {
        cycleEnabled = enabled;
        scrollLayout.setCycleEffect(enabled);
    }

    // 设置导航点资源
    public void setNavigationSelectPointResId(int resId) {
        navSelectedResId = resId;
    }

    // 设置导航点资源
    public void setNavigationUnSelectPointResId(int resId) {
        navUnselectedResId = resId;
    }

    /**
     * Updates the grids that already exist and keeps the listener for grids added later.
     */
    public void setOnItemClickLinstener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        for (MyGridView grid : (ArrayList<MyGridView>) gridViews) {
            grid.setOnItemClickListener(itemClickListener);
        }
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        for (MyGridView grid : (ArrayList<MyGridView>) gridViews) {
            grid.setOnItemLongClickListener(itemLongClickListener);
        }
    }
    
    public void scrollToPage(int page) {
        // Page indices at or beyond getPageCount are ignored. A valid page is converted to a
        // scroll index, and the indicator is updated only when that index differs from the current
        // one.
        if (page < getPageCount()) {
            page = toScrollIndex(page);
            if (page != currentPage) {
                updatePageIndicator(page);
            }
        }
    }

/**
 * Page grid that remembers its row and column counts and turns off the fading edge; layout is left
 * to GridView.
 */
public static class MyGridView extends GridView {
    private final int rowCount;
    private final int columnCount;
    
    public MyGridView(Context context, int row, int column) {
        super(context);
        
        this.rowCount = row;
        this.columnCount = column;
        // 禁用边框阴影
        this.setFadingEdgeLength(0);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
    }
}
}
