/*
 * Provides an abstract contact list screen that wires together a contact list presenter, its
 * adapter, a data source and a search helper, so subclasses only supply content and extra views.
 * onUICreate builds these pieces in a fixed order: initContent, then createDataSource, then the
 * presenter from those results, then initViews, and last the adapter is set on the list. Starting
 * registers for contact and Qxin events, starts the data source and reloads the list. Pause and
 * stop turn off search, photo loading, the data source and the event subscription. Data callbacks
 * are posted to the UI thread as tasks that receive this activity.
 */
package com.tencent.qqphonebook.component.contact.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.tencent.qqphonebook.ui.SuperListActivity;

import unnamed.SelectionState;
import unnamed.DataReloadTask;
import unnamed.DataChangedTask;
import unnamed.ContactListLoadedTask;
import unnamed.Logger;
import unnamed.ContactEventListener;
import unnamed.ContactListListener;
import unnamed.ContactEvent;
import unnamed.ConfigStore;
import unnamed.SearchableSelectionState;
import unnamed.ContactListAdapter;
import unnamed.PresenterHelper;
import unnamed.ContactListPresenter;
import unnamed.AppContext;
import unnamed.LifecycleDispatcher;
import unnamed.DefaultBinder;
import unnamed.EventCenter;
import unnamed.ServiceLocator;
import unnamed.ContactSearchHelper;

/**
 * 包含Contact搜索的联系人列表Activity
 * 封装搜索功能。子类继承来使用，解放显示列表代码。
 */
public abstract class SearchContactListActivity extends SuperListActivity implements ContactEventListener, ContactListListener {
    /**
     * Register and unregister use this same array, so both cover the same two channels, and
     * onEvent dispatches on these same strings.
     */
    private String[] eventNames = {
            "contact_event", "globalevent_qxin"
    };

    /**
     * Cleared in onUIResume and set in onPause, so it reflects whether the screen is currently
     * paused.
     */
    protected boolean paused;
    
    /**
     * 联系人列表控制对象
     */
    public ContactListPresenter presenter;
    
    /**
     * 在过滤时，提供无数据显示View
     */
    protected View emptyView;
    
    /**
     * 联系人列表Adapter对象
     */
    protected ContactListAdapter adapter;
    
    public View progressView;

    /**
     * 数据提供者 实现各种查询选联系人的数据提供模式
     */
    protected PresenterHelper dataSource;

    /**
     * 联系人列表界面显示的ListView
     */
    public ListView listView;
    
    /**
     * 联系人搜索接口
     */
    public ContactSearchHelper searchHelper;

    public boolean refreshEnabled = true;

    /**
     * Activity生命周期分发器
     */
    protected LifecycleDispatcher lifecycleDispatcher;

    /**
     * Read only once in onUICreate and passed to the presenter, so a subclass must return its
     * final answer by then; the same holds for isSortEnabled.
     */
    protected boolean isSearchEnabled() {
    	return false;
    }
    
    protected boolean isSortEnabled() {
    	return false;
    }
    
    /**
     * 创建数据对象（子类可以重载）
     */
    protected void createDataSource() {
        // Runs after initContent and before the presenter is built; the presenter receives
        // whatever this field holds at that moment, so an override must assign it here.
        dataSource = new DefaultBinder();
    }
    
    /**
     * Called before the data source and presenter exist, so it may set emptyView, which is handed
     * to the presenter next, but must not touch presenter or adapter.
     */
    protected abstract void initContent();
    
    @Override
    public void onUICreate(Bundle savedInstanceState) {
    	super.onUICreate(savedInstanceState);
    	
        // With adjust-resize the window shrinks when the soft keyboard opens, so the list stays
        // visible above it while searching.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        Logger.info("SearchContactListActivity", "onUICreate|", this.getClass().getName());
        
        searchHelper = new ContactSearchHelper(this);
        
        lifecycleDispatcher = new LifecycleDispatcher();
        
        // 初化ViewContent
        initContent();

        createDataSource();
        
        listView = getListView();
        
        // emptyView is whatever initContent assigned and may be null.
        presenter = new ContactListPresenter(this, dataSource, emptyView, listView, searchHelper);
        
        // 设置是否允许搜索、排序
        presenter.setFeatures(isSearchEnabled(), isSortEnabled());
        
        // 获取适配器对象
        adapter = presenter.getAdapter();
        // Registered here, before onUIStart makes the first lifecycle call on the dispatcher.
        lifecycleDispatcher.register(presenter);
        listView.setHeaderDividersEnabled(false);
        
        // 子类差异化初始化
        initViews();
        
        // 设置Adapter
        listView.setAdapter(adapter);
    }

    @Override
    public void onUIRestore(Bundle savedInstanceState) {
    	super.onUIRestore(savedInstanceState);
    }
    
    /**
     * 子类初始化列表显示时使用
     */
    public void initViews() {
    	
    }
    
    /**
     * 重新装载联系人列表
     */
    public void updateContactList() {
        // Only a searchable selection state is passed to the search helper; with any other state
        // that step is skipped, but the reload still runs.
        SelectionState selector = dataSource.getSelectionState();
        
        if (selector instanceof SearchableSelectionState) {
        	searchHelper.setSelection((SearchableSelectionState)selector);
        }
        
        lifecycleDispatcher.onReload();
    }

    @Override
    public void onUIStart() {
    	super.onUIStart();
        
        Logger.info("SearchContactListActivity", "onUIStart|", this.getClass().getName());
        
        ((EventCenter) ServiceLocator.getService("EventCenter")).register(this, eventNames);
        
        // Started after the event registration, so a load-finished event raised by the data source
        // can reach onEvent.
        dataSource.start();

        lifecycleDispatcher.onStart();
        
        // 重新载入联系人数据
        updateContactList();
    }

    @Override
    public void onDelayStart() {
    	super.onDelayStart();
        
        Logger.info("SearchContactListActivity", "onDelayStart|", this.getClass().getName());
        
        // The adapter comes from presenter.getAdapter(), so it is checked for null here and in the
        // resume and pause paths.
        if (adapter != null) {
            // 初始化配置
            ConfigStore config = AppContext.getInstance().getConfig();
            // The config key holds a disable flag, so it is inverted: true turns smart photos off,
            // and a missing or false value leaves them on.
            adapter.setSmartPhotoEnabled(!config.getBoolean("disable_smart_photo"));
        }
        
        presenter.getController().restoreState();
    }

    @Override
    public void onUIResume() {
    	super.onUIResume();
    	
        paused = false;

        if (adapter != null) {
            // 重新加载头像
            adapter.getPhotoLoader().resume();
        }

        // 唤醒搜索服务
        searchHelper.setEnabled(true);

        lifecycleDispatcher.onResume();
    }

    @Override
    public void onUIRestart() {
    	super.onUIRestart();
    	
        if (adapter != null) {
            // 重新加载头像
            adapter.getPhotoLoader().resume();
        }

    	// 唤醒搜索服务
    	searchHelper.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        
        // 关闭搜索服务
       	searchHelper.setEnabled(false);

        paused = true;
        // Besides pausing the photo loader, the adapter's flags are reset so a resumed screen
        // starts from a fresh state.
        if (adapter != null) {
            // 重置标志位值
            adapter.resetState();

            // 释放图片资源
            adapter.getPhotoLoader().pause();
        }

        lifecycleDispatcher.onPause();
    }
    
    @Override
    public void onStop() {
        super.onStop();

        // Runs in reverse of onUIStart: the data source is stopped, then the event subscription is
        // removed, then the dispatcher is told.
        dataSource.stop();
        
        // 取消侦听联系人改变消息
        ((EventCenter) ServiceLocator.getService("EventCenter")).unregister(eventNames, this);

        lifecycleDispatcher.onStop();
        
        Logger.info("SearchContactListActivity", "onStop|", this.getClass().getName());
    }

    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
        Logger.info("init", "TabContact|onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        	// Back is consumed only while filtering, where it leaves the filter; otherwise handled
        	// stays false and the super implementation gets the key.
        	if (searchHelper.isFiltering()) {
				// 如果正处于过滤状态，退出过滤状态
        		presenter.getController().exitFilter();
                handled = true;
        	}
            break;
            
        case KeyEvent.KEYCODE_SEARCH:
            presenter.getController().onSearchKey();
            handled = true;
        	break;
        }
        
        // Unhandled keys, including Back outside filtering, fall through to the base activity.
        return handled ? true : super.onKeyDown(keyCode, event);
    }

    /*
     * 联系人列表读取完成时的呼叫方法
     * 支持应用于联系人加载完成刷新列表
     */
    protected void onContactListLoaded() {
        // The reload task is skipped only when the search state is -2 and the data source is not
        // loading; any other state, or a load in progress, posts it.
        Logger.info("searchList", "searchContactList|onContactListLoaded");
        // -2: 未知搜索状态
        if (searchHelper.getState() != -2 || dataSource.isLoading()) {
            // runOnUiThread runs the task at once when already on the UI thread and otherwise
            // posts it there.
            runOnUiThread(new ContactListLoadedTask(this));
        }
    }
    
    /**
     * 联系人改变时的回调函数
     * 由子类实现，以刷新联系人额外信息
     */
    public void onContactsChanged() {
    	
    }
    
    /**
     * Qxin事件侦听函数，通过重载以使用
     */
    protected void onQxinEvent() {
    	
    }
    
    /**
     * 联系人改变消息消息事件回调函数
     */
    @Override
    public void onEvent(final String eventName, final ContactEvent event) {
    	
        // On the contact channel, code 2 means the list has loaded and code 3 means contacts
        // changed; other codes are ignored.
        if ("contact_event".equals(eventName)) {
        	// 列表装载完成事件、联系人改变事件
	        switch (event.code) {
	        case 2:
	            onContactListLoaded();
	            break;
	            
	        case 3:
	        	onContactsChanged();
	        	break;
	        }
        } else if ("globalevent_qxin".equals(eventName)) {
        	// On the Qxin channel only code 4 reaches the hook; other codes are dropped.
        	if (event.code == 4) {
        		onQxinEvent();
			}
		}
    }
    
    @Override
    public void onIndexHidden() {
    }

    @Override
    public void onDataChanged() {
    	// Like onDataReloaded below, this wraps the callback in a task that holds this activity
    	// and runs it on the UI thread.
    	runOnUiThread(new DataChangedTask(this));
    }

    @Override
    public void onDataReloaded() {
    	runOnUiThread(new DataReloadTask(this));
    }
    
    @Override
	public void onDataCleared() {
		
	}

    @Override
    public void onRefreshRequested() {
		// Refresh requests go straight to the presenter's controller.
		presenter.getController().refresh();
    }
    
    /**
     * The selected index position is passed on to the presenter, which scrolls the list to it.
     */
    @Override
	public void onIndexSelected(int position) {
		// 显示当前选中的索引，并滚动列表
        presenter.scrollToIndex(position);
	}
    
    @Override
	public void onIndexReleased(int position) {
		// Releasing the index is handled the same as hiding it, which does nothing unless a
		// subclass overrides onIndexHidden.
		onIndexHidden();
	}
}
