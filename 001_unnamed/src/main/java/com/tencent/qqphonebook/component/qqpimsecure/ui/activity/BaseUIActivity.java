/*
 * Base ActivityGroup that builds a shared screen frame: a title bar with a back button, an
 * optional top row of tabs, an optional info bar, a content area and a popup that stands in for
 * the options menu. Subclasses supply the tab items, the content view and the info bar layout
 * through abstract methods, all of which are called from onCreate. Tab state lives in
 * selectedTabId and is kept up to date by highlightTab.
 */
package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.view.InfoBarView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseFinishClickListener;
import unnamed.BaseItemClickListener;
import unnamed.BaseViewClickListener;
import unnamed.NavigationTabItem;
import unnamed.ActionPopupMenuItem;
import unnamed.MenuItemBuilder;
import unnamed.MenuPopupWindow;
import unnamed.ScreenDisplayManager;
import unnamed.ThemeManager;
import unnamed.TitleBar;

/**
 * 基础activity类，提供顶部的tab栏和标题栏
 * 每个activity通过继承这个类来实现大部分一致的UI布局
 */
public abstract class BaseUIActivity extends ActivityGroup {

    protected InfoBarView infoBar = null;
    protected LayoutInflater inflater = null;
    
    /**
     * -1 means no tab has been highlighted yet.
     */
    protected int selectedTabId = -1;
    protected final int tabIconPadding = 0;
    protected final int tabTextPadding = 1;
    
    /**
     * Filled lazily by getTabItems from createTabItems and reused afterwards; it may stay null
     * when a subclass has no tabs.
     */
    protected List tabItems;
    protected MenuItemBuilder tabItemFactory;
    
    protected LinearLayout topBar;
    protected TitleBar titleBar;
    protected LinearLayout contentContainer;
    protected View bottomBar;
    public MenuPopupWindow menuPopup;
    
    protected View currentContent;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated layout picks
        // it up.
        setTheme(ThemeManager.getInstance().getThemeStyle());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_ui_activity);
        
        topBar = (LinearLayout)findViewById(R.id.linear_top);
        contentContainer = (LinearLayout)findViewById(R.id.linear_content_container);
        bottomBar = findViewById(R.id.bottombar);
        
        titleBar = new TitleBar(this, bottomBar);
        titleBar.hideEndSection();
        titleBar.hideExtraSection();
        titleBar.hideExtraTextSection();
        titleBar.setStartButton(getResources().getDrawable(R.drawable.back_icon), new BaseFinishClickListener(this));
        
        // The factory and the inflater must exist before addTabItems and addContentView, which use
        // them.
        tabItemFactory = new MenuItemBuilder();
        inflater  = LayoutInflater.from(this);
        
        // Order matters: tabs, info bar and content are added before the popup is made, and
        // addContentView triggers the subclass's createContentView.
        addTabItems();
        addInfoBar();
        addContentView();
        initMenuPopup();
    }
    
    @Override
    protected void onResume() {
        // Tells the screen display manager this app is in the foreground; onPause sets it back to
        // false.
        ScreenDisplayManager.getInstance().setInQQPhonebook(true);
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        ScreenDisplayManager.getInstance().setInQQPhonebook(false);
        super.onPause();
    }
    
    public void addContentView() {
        currentContent = createContentView(inflater);
        // A null content view leaves the container empty; otherwise the view fills the container
        // in both directions.
        if(currentContent != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            contentContainer.addView(currentContent, params);
        }
    }
    
    public void addTabItems() {
        // This local list shadows the field, but getTabItems also stores it in tabItems, so
        // highlightTab sees the same list.
        List tabItems = getTabItems();
        if(tabItems == null || tabItems.size() == 0) {
            // A null or empty list hides the whole top bar.
            topBar.setVisibility(View.GONE);
        }
        else {
            Iterator it = tabItems.iterator();
            while(it.hasNext()) {
                NavigationTabItem item = (NavigationTabItem)it.next();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With wrap-content width and weight 1, all tabs share the row's extra width
                // evenly.
                params.weight = 1;
                params.gravity = Gravity.CENTER;
                View view = tabItemFactory.createView(this, item);
                // Each tab view gets its own click listener bound to this activity.
                view.setOnClickListener(new BaseViewClickListener(this));
                topBar.addView(view, params);
            }
        }
    }
    
    public InfoBarView getInfoBar() {
        return infoBar;
    }
    
    public abstract View createContentView(LayoutInflater inflater);

    public abstract void onTabSelected(View v);

    public abstract int getInfoBarLayoutId();
    
    public void addInfoBar() {
        InfoBarView ib = createInfoBar();
        // Nothing is added when getInfoBarLayoutId returns 0; otherwise the bar createInfoBar just
        // stored in infoBar is added to the main wrapper at full width.
        if(ib != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ((LinearLayout)findViewById(R.id.mainwrapper)).addView(infoBar, params);
        }
    }

    public abstract List createTabItems();
    
    private List getTabItems() {
        if(tabItems == null) {
            tabItems = createTabItems();
        }
        return tabItems;
    }
    
    public View findTabView(int id) {
        // Searches only within the top bar, so tab views are found by view id, and highlightTab
        // looks them up by item id.
        return topBar.findViewById(id);
    }
    
    public void selectTab(int resId) {
        View view = findTabView(resId);
        highlightTab(view);
    }
    
    public void highlightTab(View v) {
        // The clicked view's tag must be its NavigationTabItem, since tabs are matched by item id.
        NavigationTabItem currentItem = (NavigationTabItem)v.getTag();
        // Every tab is visited; only the one whose id matches the clicked item gets the selected
        // icon, background, text colour and indicator, and all the others are reset.
        Iterator it = tabItems.iterator();
        NavigationTabItem item = null;
        while(it.hasNext()) {
            item = (NavigationTabItem)it.next();
            View tabView = findTabView(item.getId());
            ImageView iconView = findIconView(tabView);
            TextView textView = findTextView(tabView);
            View indicatorView = findIndicatorView(tabView);
            if(item.getId() != currentItem.getId()) {
                iconView.setImageResource(item.getIconRes());
                tabView.setBackgroundDrawable(null);
                // The text view is optional in a tab layout, but the icon and indicator views are
                // used without a null check.
                if(textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.tab_text));
                }
                indicatorView.setVisibility(View.INVISIBLE);
            }
            else {
                iconView.setImageResource(item.getSelectedIconRes());
                tabView.setBackgroundResource(item.getSelectedBackgroundRes());
                if(textView != null) {
                    textView.setTextColor(getResources().getColor(R.color.tab_selected_text));
                }
                // Records the selection, which BaseNavigationActivity reads before calling this
                // method to learn the previous tab.
                selectedTabId = item.getId();
                indicatorView.setVisibility(View.VISIBLE);
            }
        }
        
    }
    
    private ImageView findIconView(View tabView) {
        return (ImageView)tabView.findViewById(R.id.tab_icon);
    }
    
    private TextView findTextView(View tabView) {
        return (TextView)tabView.findViewById(R.id.tab_text);
    }
    
    private View findIndicatorView(View tabView) {
        return tabView.findViewById(R.id.tab_indicator);
    }
    
    private TextView findBadgeView(View tabView) {
        return (TextView)tabView.findViewById(R.id.tab_badge);
    }
    
    public void setBadge(int tabId, int n) {
        View tabView = findTabView(tabId);
        TextView badgeView = findBadgeView(tabView);
        // Tabs without a badge view are left as they are.
        if(badgeView != null) {
            // Counts of zero or below hide the badge, 5 shows "5", and 150 is capped to "99+".
            if(n<=0) {
                badgeView.setVisibility(View.GONE);
            }
            else if(n > 99) {
                badgeView.setText("99+");
                badgeView.setVisibility(View.VISIBLE);
            }
            else {
                badgeView.setText(""+n);
                badgeView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public void setTitleRes(int id) {
        titleBar.setTitleText(getText(id));
    }
    
    public void setTitleString(String title) {
        titleBar.setTitleText(title);
    }
    
    public InfoBarView createInfoBar() {
        // A layout id of 0 means no info bar; in that case the infoBar field is also left unset.
        if(getInfoBarLayoutId() == 0) return null;
        
        // The new bar is stored in infoBar as well as returned, and addInfoBar adds the field.
        infoBar = new InfoBarView(this, getInfoBarLayoutId());
        return infoBar;
    }
    
    /**
     * 用自定义的弹出菜单代替系统菜单，每次打开时按当前menu的内容刷新
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Each open request toggles the popup: it closes the popup if showing, otherwise shows it
        // at the bottom over the current content.
        if(menuPopup != null) {
            if(menuPopup.isShowing()) {
                menuPopup.dismiss();
            }
            else {
                menuPopup.showAtLocation(currentContent, Gravity.BOTTOM, 0, 0);
            }
            
            // The items are rebuilt from the current Menu on every call, so changes made in
            // onPrepareOptionsMenu appear in the popup.
            List items = getMenuItems(menu);
            
            menuPopup.setItems(items);
            menuPopup.getAdapter().setItems(items);
            menuPopup.getAdapter().notifyDataSetChanged();
            
            menuPopup.update();
        }
        // Returning false stops the system options menu from opening, so only the popup is shown.
        return false;
    }
    
    private void initMenuPopup() {
        // Starts with an empty list; onMenuOpened fills it each time the menu is opened.
        menuPopup = new MenuPopupWindow(this, new ArrayList(), new BaseItemClickListener(this));
    }
    
    public boolean onActionItemSelected(ActionPopupMenuItem item) {
        // Default handler that reports the action as handled; BaseNavigationActivity also passes
        // it to the current view.
        return true;
    }
    
    private List getMenuItems(Menu menu) {
        List items = new ArrayList();
        int size = menu.size();
        for(int i = 0; i < size; i++) {
            MenuItem mi = menu.getItem(i);
            // Null entries are skipped, so the popup can hold fewer items than menu.size().
            if(mi != null) {
                ActionPopupMenuItem item = new ActionPopupMenuItem();
                item.setId(mi.getItemId());
                // The label is the item's string form, which for a platform MenuItem is its title.
                item.setText(mi+"");
                item.setIcon(mi.getIcon());
                items.add(item);
            }
        }
        return items;
    }
}
