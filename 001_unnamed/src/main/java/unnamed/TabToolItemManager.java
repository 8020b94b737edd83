/*
 * Builds the paged grid of tools on the tools tab. loadItems fills one shared list from the plugin
 * registry and adds a trailing more-tools entry. rebuildGrids cuts the list into pages of six,
 * reusing adapters and grids cached by page number, puts them in the scroll layout and rebuilds
 * one indicator dot per page. PageChangeHandler moves the selected dot while scrolling, and
 * ToolItemClickListener opens the tapped item. Grids appear only after updateLayout,
 * setCurrentPage, reloadData or refreshKeepingPage calls rebuildGrids; the constructor only loads
 * items.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.ui.toolbox.TabToolActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView.MyGridView;
import com.tencent.qqphonebook.views.ScrollLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.tencent.qqphonebook.R;

public class TabToolItemManager
{

    private final String TAG = "TabToolItemManager";

    /**
     * Side length of each indicator dot in pixels, converted from 6 dp once when the class loads.
     */
    private static final int ICON_SIZE = ActivityLauncher.dpToPx(AppContext.context,
            6.0f);

    /** The frame layout. */
    final ScrollLayout scrollLayout;

    /**
     * Holds one ImageView per page, rebuilt by showGridViews; PageChangeHandler swaps their
     * images.
     */
    final LinearLayout pageIndicator;

    /**
     * Its handler is passed to plugins when one is entered, and release() cleans it up.
     */
    final UpdateChecker launcher;

    final TabToolActivity activity;

    /**
     * Adapters keyed by page number. Entries for pages beyond the current count stay cached and
     * are reused if the page count grows again.
     */
    Map adapterCache;

    /**
     * Grid views, keyed the same way as the adapter cache.
     */
    Map gridViewCache;

    /**
     * Changed only through setCurrentPage; loadItems also copies it into the tms plugin's badge
     * count.
     */
    private int currentPage = 0;

    private int pageIndex = 0;

    private int lastState = 0;

    private boolean privateSpaceFlag = false;

    private int birthdayCount = 0;

    private final int COLUMNS = 2;

    private final int ROWS = 3;

    /**
     * Every adapter holds this same list, so refilling it in loadItems changes what every adapter
     * returns; rebuildGrids then resets their page windows.
     */
    private final List items = new ArrayList();

    private final AdapterView.OnItemClickListener itemClickListener = new ToolItemClickListener(
            this);

    /**
     * Defaults, replaced by the constructor's arguments.
     */
    int screenWidth = 800;

    int screenHeight = 480;

    /**
     * The scroll layout and indicator are looked up in the activity's content, so that content
     * must already be set when this runs.
     */
    public TabToolItemManager(TabToolActivity activity, int screenWidth,
            int screenHeight)
    {
        this.activity = activity;
        launcher = new UpdateChecker(this.activity);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        adapterCache = new HashMap();
        gridViewCache = new HashMap();

        scrollLayout = (ScrollLayout) this.activity
                .findViewById(R.id.test_layout);
        scrollLayout.setCycleEffect(false);
        scrollLayout.setScrollTimeFactor(2.0f);
        scrollLayout.setSnapVelocity(500);
        scrollLayout.setPageChangeListener(new PageChangeHandler(this));

        pageIndicator = (LinearLayout) this.activity
                .findViewById(R.id.page_indicator);
        loadItems();
    }

    /**
     * Only asks for a new layout pass; items and grids are left as they are.
     */
    public void refresh()
    {
        if (scrollLayout != null)
        {
            scrollLayout.requestLayout();
        }
    }

    public void refreshKeepingPage()
    {
        if (scrollLayout != null)
        {
            // showGridViews snaps to the first page, so the current screen is saved first and
            // restored after the rebuild.
            int screen = scrollLayout.getCurrentScreen();
            rebuildGrids();
            scrollLayout.scrollToPage(screen);
        }
    }

    /**
     * Refills the list from the plugin registry. Displayed plugins are added in registry order,
     * except the private-message plugin when the hide-entrance setting is on. A plugin that is not
     * displayed but is flagged new only marks the more-tools entry as new. The more-tools entry is
     * appended last in every case, so the list holds at least one item even with no registry.
     */
    private void loadItems()
    {
        items.clear();
        birthdayCount = ToolsTabTipsManager.getInstance().getPendingCount();
        boolean ishidePrivate = ConfigManager.getInstance().getPrivateSettings().getBoolean(
                "PRIVATE_HIDE_ENTRANCE", false);
        PluginRegistry pluginMgr = (PluginRegistry) ServiceLocator
                .getService("PluginManager");

        boolean more_icon = false;
        if (pluginMgr != null)
        {
            List<ToolsPluginInfo> vec = pluginMgr
                    .getPluginInfos(ItemType.PERSONAL_CENTER);
            for (ToolsPluginInfo ppi : vec)
            {
                if (ppi.displayed)
                {
                    // The tms plugin's badge takes currentPage, and the birthday-notify plugin's
                    // badge takes the pending count read above.
                    if ("com.tencent.qqphonebook.plugin.tms".equals(ppi.name))
                    {
                        ppi.badgeCount = currentPage;
                    }
                    else if ("com.tencent.qqphonebook.plugin.birthdaynotify".equals(ppi.name))
                    {
                        ppi.badgeCount = birthdayCount;
                    }
                    if ("com.tencent.qqphonebook.plugin.privatemsg".equals(ppi.name) && ishidePrivate)
                    {
                        continue;
                    }
                    items.add(ppi);
                }
                else
                {
                    if (ppi.isNew)
                    {
                        more_icon = true;
                    }
                }
            }
        }
        addMoreEntrance(more_icon);
    }

    /**
     * ToolItemClickListener matches the name MORE_ENTRANCE to open the tools list, and
     * TabToolAdapter renders the entry's personal-center item.
     */
    private void addMoreEntrance(boolean more_icon)
    {
        ToolsPluginInfo ppi = new ToolsPluginInfo();
        ppi.data = null;
        ppi.title = activity.getString(R.string.tab_toolbox_moretools);
        ppi.enabled = true;
        ppi.displayed = true;
        ppi.isNew = more_icon;
        ppi.needUpdate = false;
        ppi.needDownload = false;
        ppi.loadPolicy = LoadPolicy.LAZY_LOAD;
        ppi.initPolicy = LoadPolicy.LAZY_LOAD;
        ppi.name = "MORE_ENTRANCE";
        ppi.addEntry(PersonalCenterItem.create(R.attr.more_icon, activity
                .getString(R.string.tab_toolbox_moretools), activity
                .getString(R.string.tab_toolbox_moretools), activity
                .getString(R.string.tab_toolbox_moretools), null, 1, true,
                null));
        items.add(ppi);
    }

    public void updateLayout()
    {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pageIndicator
                .getLayoutParams();
        // Indicator margins by width: above 800 px, exactly 960 by 640 gets 5 above and below, and
        // other sizes get 14 and 30. Widths from 480 to 800 get 8 and 8; narrower screens keep the
        // layout's own margins.
        if (screenWidth > 800)
        {
            if ((screenWidth == 960) && (screenHeight == 640))
            {
                params.setMargins(0, 5, 0, 5);
            }
            else
            {
                params.setMargins(0, 14, 0, 30);
            }
            pageIndicator.setLayoutParams(params);
        }
        else if (screenWidth >= 480)
        {
            params.setMargins(0, 8, 0, 8);
            pageIndicator.setLayoutParams(params);
        }
        rebuildGrids();
    }

    private void rebuildGrids()
    {
        // Takes the ceiling of the item count over six per page: 7 items give 1, plus 1 for the
        // remainder, so 2 pages; 6 items give exactly 1.
        int pageNum = items.size() / (COLUMNS * ROWS);
        if (items.size() % (COLUMNS * ROWS) != 0)
        {
            pageNum++;
        }
        GridView[] gridViews = createGridViews(COLUMNS, ROWS, pageNum,
                itemClickListener);
        showGridViews(gridViews);
        // A single page shows no dots; INVISIBLE keeps the indicator's space in the layout.
        if (pageNum <= 1)
        {
            pageIndicator.setVisibility(View.INVISIBLE);
        }
        else
        {
            pageIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A repeated page value does nothing. A new one reloads items, since loadItems reads
     * currentPage for the tms badge, and then rebuilds the grids.
     */
    public void setCurrentPage(int page)
    {
        if (currentPage != page)
        {
            currentPage = page;
            loadItems();
            rebuildGrids();
        }
    }

    public void onPageSelected(int position)
    {

    }

    public void reloadData()
    {
        // The private-space flag becomes true unless the new private-space setting flag is set.
        boolean newPrivateSpaceFlag = true;
        if (ConfigManager.getInstance().getSystemSettings().getFlag(
                "PRIVATESPACE_SETTING_NEW"))
        {
            newPrivateSpaceFlag = false;
        }

        if (this.privateSpaceFlag != newPrivateSpaceFlag)
        {
            this.privateSpaceFlag = newPrivateSpaceFlag;
        }
        // As in refreshKeepingPage, the screen is saved because rebuilding snaps back to the first
        // page.
        int currentScreen = scrollLayout.getCurrentScreen();
        loadItems(); // reload items
        rebuildGrids(); // refresh UI
        scrollLayout.scrollToPage(currentScreen);
    }

    public void onNewIntent(Intent intent)
    {
        handleSecureNotify(intent);
    }

    private void handleSecureNotify(Intent intent)
    {
        // Acts only on intents carrying a true from_secure_notify extra while a download is
        // running; otherwise nothing is shown.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().getBoolean("from_secure_notify"))
        {
            if (SecureNotifyManager.getInstance().isDownloading())
            {
                DialogUtil.showProgressDialog(activity, AppContext.context.getString(R.string.text_notification),
                        null, R.string.download_control_pausing,
                        R.string.btn_cancel_download, new SecureNotifyDialogListener(this));
                // The saved-to-total ratio is scaled by 100 and truncated to an int, so 0.425
                // becomes 42.
                float rate = NotificationHelper.calcProgressRatio(
                        SecureNotifyManager.getInstance().getSavedSize((String) null), SecureNotifyManager
                                .getInstance().getTotalSize((String) null));
                DialogUtil.setProgress((int) (rate * 100));
            }
        }
    }

    /**
     * Show the grid views.
     * 
     * @param gridViews
     *            the grid views.
     */
    private void showGridViews(GridView[] gridViews)
    {
        // Replaces every page and dot; a null array leaves the current views untouched.
        if (gridViews != null)
        {
            scrollLayout.removeAllViews();
            for (GridView gridView : gridViews)
            {
                scrollLayout.addView(gridView);
            }
            // indicator
            pageIndicator.removeAllViews();
            // All dots share one LayoutParams with 3 dp margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ICON_SIZE, ICON_SIZE);
            int margin = ActivityLauncher.dpToPx(activity, 3.0f);
            params.setMargins(margin, margin, margin, margin);

            ImageView iv;
            final int length = gridViews.length;
            final int selectedImageResId = ThemeResources.getThemeResourceId(
                    activity, R.attr.page_circle_selected);
            for (int i = 0; i < length; i++)
            {
                iv = new ImageView(activity);
                // Dot 0 starts selected because snapToStart below returns the layout to the first
                // page.
                if (i == 0)
                {
                    iv.setImageResource(selectedImageResId);
                }
                else
                {
                    iv.setImageResource(R.drawable.page_circle_unselected);
                }
                pageIndicator.addView(iv, params);
            }

            scrollLayout.snapToStart();
        }
    }

    private MyGridView[] createGridViews(int columns, int rows, int pageNum,
            AdapterView.OnItemClickListener onItemClickListener)
    {
        MyGridView[] gridViews = new MyGridView[pageNum];

        for (int i = 0; i < pageNum; i++)
        {
            TabToolAdapter adapter = null;
            // Page i gets the item offset pageItemIndex(i, pageNum), which is i, so it shows items
            // 6i to 6i + 5.
            int pageIndex = pageItemIndex(i, pageNum);
            // Cached adapters are repointed with update and cached grids are reused, so a rebuild
            // creates no new objects for pages that already existed.
            adapter = (TabToolAdapter) adapterCache.get(i);
            if (adapter == null)
            {
                adapter = new TabToolAdapter(this, activity, columns, rows,
                        pageIndex, items);
                adapterCache.put(i, adapter);
            }
            else
            {
                adapter.update(columns, rows, pageIndex, items);
            }
            gridViews[i] = (MyGridView) gridViewCache.get(i);
            if (gridViews[i] == null)
            {
                gridViews[i] = new MyGridView(activity, columns, rows);
                gridViewCache.put(i, gridViews[i]);
            }

            gridViews[i].setVerticalScrollBarEnabled(false);
            gridViews[i].setGravity(Gravity.CENTER);
            gridViews[i].setAdapter(adapter);
            gridViews[i].setNumColumns(rows);
            Drawable gridSelector = ThemeResources.getThemeDrawable(activity,
                    R.attr.tab_toolbox_grid_selector);
            gridViews[i].setSelector(gridSelector);
            // One click listener serves all pages; it finds the item through the clicked view's
            // tag.
            gridViews[i].setOnItemClickListener(onItemClickListener);
        }
        return gridViews;
    }

    /**
     * Returns its first argument unchanged; createGridViews and PageChangeHandler both map page
     * numbers through it.
     */
    final int pageItemIndex(int i, int pageNum)
    {
        return i;
    }

    /**
     * Only cleans up the update checker; views and caches are not cleared here.
     */
    public void release()
    {
        launcher.cleanup();
    }
}
