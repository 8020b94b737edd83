package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TabHost;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.qqphonebook.ui.msg.TabConversationListActivity;
import com.tencent.tmsecure.module.aresengine.IKeyWordDao;

import java.util.List;

import unnamed.AppBootstrap;
import unnamed.AppLockManager;
import unnamed.BlockNotifier;
import unnamed.ConfigDao;
import unnamed.ContactSaver;
import unnamed.DaoFactory;
import unnamed.EventCenter;
import unnamed.InterruptCenterCallback;
import unnamed.InterruptCenterHandler;
import unnamed.InterruptCenterMenu;
import unnamed.InterruptEventListener;
import unnamed.KeyWordDao;
import unnamed.LeakWatcher;
import unnamed.Logger;
import unnamed.PageViewFactory;
import unnamed.ServiceLocator;
import unnamed.SmsDao;

/**
 * Interrupt center with three tabs. It picks the starting tab from the intent or from unread
 * counts, and shows unread badges on the sms and call tabs.
 */
public class InterruptCenterActivity extends BaseNavigationActivity implements View.OnClickListener, TabHost.OnTabChangeListener {

	private IKeyWordDao keyWordDao;
	private ConfigDao callFilter;
	private SmsDao smsFilter;
	private ContactSaver tabController;
	private InterruptEventListener eventListener;

	private final String tag = "InterruptCenterActivity";

	private int currentTab = 0;
	public int defaultTab = 0;
	
	public final int tabFirst = 0;
    public final int tabSecond = 1;
    public final int tabThird = 2;
    public final int tabFourth = 3;
    
    private final String[] eventNames = new String[]{"globalevent_tms"};
    
    private Handler handler =  new InterruptCenterHandler(this);
    
    InterruptCenterMenu tabListener = new InterruptCenterMenu(this);

	
	public static Handler getHandler(InterruptCenterActivity ea) {
		return ea.handler;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        AppBootstrap.initOnStartup();
        boolean fromStatusBar = getIntent().getBooleanExtra("from_status_bar", false);
        // Opening from the status bar marks the dial, contact and conversation lists for reload,
        // since blocked items may have changed them.
        if (fromStatusBar) {
        	TabDialActivity.pendingReload = true;
        	TabContactActivity.pendingGroupReload = true;
        	TabConversationListActivity.needReload = true;
        }
		
		smsFilter = DaoFactory.getSmsDao();
		keyWordDao = KeyWordDao.create(this);
		callFilter = DaoFactory.getConfigDao();
		tabController = new ContactSaver(this, new InterruptCenterCallback(this));
		
		
		setTitleRes(2131165836);
		
		// Tab ids given to selectTab are 100 to 105. onTabChanged, by contrast, receives a tab
		// string parsed as 0, 1 or 2.
		String tab = getIntent().getStringExtra("tab_name");
		if ("tab_black_contact".equals(tab)) {
			this.selectTab(102);
		} else if ("tab_call".equals(tab)) {
			this.selectTab(101);
			titleBar.setEndButton(getResources().getDrawable(2130837754), tabListener);
		} else if ("tab_setting".equals(tab)) {
			this.selectTab(105);
		}
		else {
			int n1 = smsFilter.getUnReadCount();
			int n2 = callFilter.getUnreadCallLogsCount();
			Logger.log("InterruptCenterActivity", new Object[]{"n1=" + n1});
			// The call tab is opened only when there are unread blocked calls and no unread
			// blocked sms. Otherwise sms wins. Opening calls also clears the call unread counters.
			if (n1==0 && n2 >0) {
				this.selectTab(101);
				callFilter.setUnreadCallLogsCount(0);
				callFilter.setShortCall(0);
				titleBar.setEndButton(getResources().getDrawable(2130837754), tabListener);
			}
			else {
				this.selectTab(100);
				titleBar.setEndButton(getResources().getDrawable(2130837754), tabListener);
			}
		}
		
		// Set after the initial selectTab, so that first selection does not run onTabChanged.
		setTabChangeListener(this);
		
		eventListener = new InterruptEventListener(this);
		
		((EventCenter)ServiceLocator.getService("EventCenter")).addListener(eventListener,
	            eventNames);
		LeakWatcher.watch(this);
	}
	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The lock check runs on every start, so returning from the background can prompt again.
		AppLockManager.getInstance().checkActivityLock(this);
		getCurrentView().refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshFilterCounts();
		// Clears pending block notifications once the user sees the center.
		BlockNotifier.getInstance().clear();
	}
	
	@Override
	public void onPause() {
		super.onPause();
    
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	    ((EventCenter)ServiceLocator.getService("EventCenter")).removeListener(
    			eventNames, eventListener);
	}

	@Override
	public void onTabChanged(String tabIdStr) {
		getCurrentView().refresh();
		// The tag must be numeric, or parseInt throws.
		int tabId = Integer.parseInt(tabIdStr);
		switch (tabId) {
			case 0: {
				currentTab = 0;
				refreshFilterCounts();
				break;
			}
			case 1: {
				currentTab = 1;
				refreshFilterCounts();
				// Viewing the call tab marks blocked calls as read. The badge was refreshed just
				// before, so it still shows the old count until the next refresh.
				callFilter.setUnreadCallLogsCount(0);
				callFilter.setShortCall(0);
				break;
			}
			case 2: {
				break;
			}
		}
	}
	
	@Override
	public List createViews() {
		return PageViewFactory.getMessageAndCallViews(this);
	}
	
	@Override
	public int getDefaultTabIndex() {
		return currentTab;
	}
	
	@Override
	public List createTabItems() {
		return tabItemFactory.buildItems();
	}

	public void refreshFilterCounts() {
		int smsCount = smsFilter.getUnReadCount();
		Logger.info(tag, "BUTTON_FILTER_SMS" + " = " + smsCount);
		
		int callCount = callFilter.getUnreadCallLogsCount();
		Logger.info(tag, "BUTTON_FILTER_CALL" + " = " + callCount);
		
		// 100 is the sms tab and 101 the call tab, matching the ids used in onCreate.
		setBadge(100, smsCount);
		setBadge(101, callCount);
	}

	public int getTabCount() {
		return 3;
	}

	/** The info bar shows the current filter mode (CallView.refreshInfoBar). */
	@Override
	public int getInfoBarLayoutId() {
		return com.tencent.qqphonebook.R.layout.info_bar_comm;
	}
}
