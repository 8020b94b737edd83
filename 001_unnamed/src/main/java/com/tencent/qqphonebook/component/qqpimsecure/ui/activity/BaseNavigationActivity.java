/*
 * Base screen that swaps one BaseView per tab into the content area of BaseUIActivity. The views
 * come from createViews once, and the list is index-aligned with tabItems. When a tab is
 * highlighted, the view of the old tab is stopped, the tab visuals are updated, and the matching
 * view becomes currentView and is re-added. Menu and action events are forwarded to currentView.
 */
package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.TabHost;

import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.NavigationTabItem;
import unnamed.ActionPopupMenuItem;

public abstract class BaseNavigationActivity extends BaseUIActivity {

    protected List views = new ArrayList();
    /**
     * Starts null, and must be set before menus or action items are used, because those calls are
     * forwarded to it.
     */
    protected BaseView currentView = null;
    
    private TabHost.OnTabChangeListener tabChangeListener;
    
    
    @Override
    public View createContentView(LayoutInflater inflater) {
        // views is created only on the first call; later calls from switchToTab through
        // addContentView return the currentView that switchToTab has already chosen.
        if(currentView == null) {
            views = createViews();
            if(views.size() != 0) {
                // getDefaultTabIndex has to be a valid index into the list createViews returns.
                currentView = (BaseView)views.get(getDefaultTabIndex());
            }
        }
        
        return currentView;
    }

    public abstract List createViews();
    
    public abstract int getDefaultTabIndex();
    
    @Override
    protected void onDestroy() {
        destroyViews();
        super.onDestroy();
    }

    @Override
    public void onTabSelected(View v) {
        highlightTab(v);
    }

    @Override
    public void highlightTab(View v) {
        // Saved before super.highlightTab, which changes selectedTabId, so the old tab can still
        // be found and compared.
        int lastTabId = selectedTabId;
        //在切换view之前，对现在的view refresh
        refreshTabs(lastTabId);
        super.highlightTab(v);
        int index = switchToTab(v, lastTabId);
        
        
        // The listener fires only when a different tab was picked; the tab id is passed as a
        // string such as "2", or "-1" if switchToTab found no matching tab.
        if (v.getId() != lastTabId) {
            if(tabChangeListener != null) {
                tabChangeListener.onTabChanged(index+"");
            }
        }
    }
    
    @Override
    public void selectTab(int index) {
        View v = findTabView(index);
        highlightTab(v);
    }

    @Override
    public boolean onActionItemSelected(ActionPopupMenuItem item) {
        currentView.onActionItemClick(item);
        return super.onActionItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        currentView.onPrepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    public void destroyViews() {
        Iterator it = views.iterator();
        while(it.hasNext()) {
            BaseView view = (BaseView)it.next();
            // Called from onDestroy, and stops every view in the list, not only the current one.
            view.onStop();
        }
    }
    
    private void refreshTabs(int lastTabId) {
        Iterator it = tabItems.iterator();
        int i = 0;
        while(it.hasNext()) {
            NavigationTabItem item = (NavigationTabItem)it.next();
            // Item i is matched to views.get(i), so tabItems and views must be in the same order.
            if(item.getId() == lastTabId) {
                BaseView lastView = (BaseView)views.get(i);
                lastView.onStop();
            }
            i++;
        }
    }
    
    /**
     * 根据传进来的view id，找到该view在tab中对应的index
     * 并切换到该tab对应的view中去
     * @param curView
     * @param lastTabId
     * @return int index
     */
    protected int switchToTab(View curView, int lastTabId) {
        // Walks tabItems to find the item whose id equals the clicked view's id and shows the view
        // at that index; it returns -1 and leaves the content unchanged when nothing matches.
        int i = 0;
        int size = tabItems.size();
        while(i < size)
        {
            NavigationTabItem tabItem = (NavigationTabItem)tabItems.get(i);
            if(tabItem.getId() == curView.getId())
            {
                //切换view
                BaseView newView = (BaseView)views.get(i);
                currentView = newView;
                // The old content is cleared first; addContentView then adds currentView, because
                // createContentView returns it when it is non-null.
                contentContainer.removeAllViews();
                addContentView();
                return i;
            }
            i++;
        }
        
        return -1;
    }
    
    public void setTabChangeListener(TabHost.OnTabChangeListener l) {
        tabChangeListener = l;
    }

    public BaseView getCurrentView() {
        return currentView;
    }
}
