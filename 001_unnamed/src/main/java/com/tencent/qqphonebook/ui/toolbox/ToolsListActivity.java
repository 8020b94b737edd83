/*
 * Lists the plugins that have a personal-center item in two lists inside a scroll view, installed
 * and not installed, and sends a tapped plugin to an uninstall policy dialog or to the install or
 * password flow. Each onStart rebuilds both lists from the registry with collectPlugins and then
 * bindAdapters. bindAdapters gives each ListView the full height of its rows, so the outer
 * ScrollView does the scrolling, and posts ScrollToOffsetTask. onStart registers for
 * "topic_plugin" events and attaches the private-message task listener. onPause saves the scroll
 * offset, unregisters the events and saves the registry; onStop detaches the task listener and
 * closes the dialog.
 */
package com.tencent.qqphonebook.ui.toolbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.sync.SyncLoginForPrivateMsg;
import com.tencent.qqphonebook.views.otherview.YellowTipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContext;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.DialogUtil;
import unnamed.EventCenter;
import unnamed.FullScreenDialogBuilder;
import unnamed.ToolsListPluginPolicyListener;
import unnamed.ItemType;
import unnamed.LockPrefs;
import unnamed.NavItem;
import unnamed.PaddingConstants;
import unnamed.PersonalCenterInfo;
import unnamed.PluginEntry;
import unnamed.PluginInstallTask;
import unnamed.PluginManager;
import unnamed.PluginRegistry;
import unnamed.PrivateMsgTasks;
import unnamed.BatchOperationProgressListener;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.ScrollPositionListener;
import unnamed.ScrollToOffsetTask;
import unnamed.ServiceLocator;
import unnamed.SyncTank;
import unnamed.ToolItem;
import unnamed.ToolsAdapter;
import unnamed.ToolsDownloadCallback;
import unnamed.ToolsEventListener;
import unnamed.ToolsListHandler;
import unnamed.ToolsListOnClickListener;

public class ToolsListActivity extends BaseActivity {
	
	private ScrollView scrollView;

	/**
	 * Vertical scroll offset, set in onPause and through setScrollPosition.
	 */
	private int scrollPosition = 0;

	private ToolsAdapter installedAdapter;
	
	private ToolsAdapter otherAdapter;
	
	/**
	 * Lists of ToolItem objects, created once and cleared and refilled by collectPlugins on every
	 * refresh.
	 */
	private List installedList;
	
	private List otherList;
	
	private ListView installedListView;
	
	private ListView otherListView;
	
	private PluginRegistry pluginManager;
	
	/**
	 * The plugin from the last onPluginClick; onActivityResult shows its install dialog after the
	 * password screen.
	 */
	private PluginEntry selectedPlugin;
	
	YellowTipView tipView;
	
	private PluginManager tipHelper;
	
	/**
	 * Pixel height of one row plus 2, read once from app resources when the class loads.
	 * setListHeight multiplies it by the item count and subtracts 2. For example, a 48 px row with
	 * 3 items gives 50*3-2 = 148.
	 */
	public final static int itemHeight = AppContext.context.getResources()
		.getDimensionPixelSize(R.dimen.tool_items_height) + 2;
	private final static int requestCode = 101;

	/**
	 * Event topic this activity listens to between onStart and onPause.
	 */
	private final String[] eventNames = new String[] { "topic_plugin" };
	
	private TextView installedHeader;

	private TextView otherHeader;
	
	ToolsEventListener eventListener;
	
	public BatchOperationProgressListener pluginCallback = new ToolsDownloadCallback(this);

	public Handler handler = new ToolsListHandler(this);

	// accessors used by the listener, handler and task classes
	public static ScrollView getScrollView(ToolsListActivity activity) {
		return activity.scrollView;
	}

	public static int getScrollPosition(ToolsListActivity activity) {
		return activity.scrollPosition;
	}

	public static void setScrollPosition(ToolsListActivity activity, int position) {
		activity.scrollPosition = position;
	}

	public static YellowTipView getTipView(ToolsListActivity activity) {
		return activity.tipView;
	}

	public static void refreshFor(ToolsListActivity activity) {
		activity.collectPlugins();
		activity.bindAdapters();
	}

	public static void startPluginActionFor(ToolsListActivity activity, PluginEntry plugin) {
		activity.startPluginAction(plugin);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After the password is entered, the install dialog opens for the stored selectedPlugin.
		if (resultCode == RESULT_OK && requestCode == ToolsListActivity.requestCode) {
			PluginInstallTask task = new PluginInstallTask(this, selectedPlugin);
			task.showInstallDialog(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
		builder.setContentLayout(R.layout.tools_info);
		builder.setTitleRes(R.string.manage_title);
		this.setContentView(builder.build());

		bindViews();

		pluginManager = (PluginRegistry)ServiceLocator.getService(
				"PluginManager");
		if (pluginManager == null) {
			this.finish();
		}
		
		eventListener = new ToolsEventListener(this);
		tipHelper = new PluginManager(this);

		// Records one tool-manager entry, stamped with the current time in milliseconds.
		ReportSettings.getInstance().recordEvent(10407,
				ReportKey.TOOL_MANAGER_ENTER_COUNT, 1, new Date().getTime(), false);
	}

	private void bindViews() {
		installedListView = (ListView)this.findViewById(R.id.tools_installed);
		otherListView = (ListView)this.findViewById(R.id.tools_other);
		installedHeader = (TextView) this.findViewById(R.id.tools_installed_header);
		otherHeader = (TextView) this.findViewById(R.id.tools_other_header);
		scrollView = (ScrollView) this.findViewById(R.id.tools_scrollview);
		scrollView.setOnTouchListener(new ScrollPositionListener(this));
		ConfigStore prefs = ConfigManager.getInstance().getPreferences();
		// The tip shows only once: its flag is written as soon as it is shown. The other-tools
		// header's top margin is pulled up by PAD_SMALL to sit under the tip.
		if (!prefs.getBoolean("DISABLE_IP_DIAL_MOVE_TIP", false)) {
			prefs.putBoolean("DISABLE_IP_DIAL_MOVE_TIP", true);
			tipView = (YellowTipView)findViewById(R.id.tip_view);
			tipView.setVisibility(View.VISIBLE);
			tipView.setData(getString(R.string.ip_setting_move_title), "ToolsListActivity.ip_setting_move_tip",
					new ToolsListOnClickListener(this));
			LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams)otherHeader.getLayoutParams();
			lParams.topMargin = -PaddingConstants.PAD_SMALL;
			otherHeader.setLayoutParams(lParams);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		EventCenter eventCenter = (EventCenter)ServiceLocator
				.getService("EventCenter");
		eventCenter.addListener(eventListener, eventNames);

        PrivateMsgTasks.setListener(pluginCallback, this);
		// Same task-progress handling as ToolManageActivity.onResume: a busy task reopens its
		// progress dialog, and an idle one has its notification cancelled.
		if (PrivateMsgTasks.isTaskActivity(this)) {
			if (!PrivateMsgTasks.idle) {
				DialogUtil.showProgressDialog(this, getString(R.string.sync_wait), 
						"", -1, null, 
						PrivateMsgTasks.progress);
				DialogUtil.setProgress(PrivateMsgTasks.progress);
			} else {
				PrivateMsgTasks.cancelNotification();
			}
		}
		
		// The lists are rebuilt on every start, so changes made on ToolManageActivity show when
		// the user comes back.
		collectPlugins();
		bindAdapters();
	}

	@Override
	protected void onPause() {
		super.onPause();
		scrollPosition = scrollView.getScrollY();
		EventCenter eventCenter = (EventCenter)ServiceLocator
				.getService("EventCenter");
		eventCenter.removeListener(eventNames, eventListener);
		if (pluginManager != null) {
			// The registry is saved on every pause.
			pluginManager.save();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
        PrivateMsgTasks.clearListener();
        DialogUtil.dismissDialog();
	}

	private void bindAdapters() {
		// Adapters are created once and then only given the refilled lists.
		if (installedAdapter == null) {
			installedAdapter = new ToolsAdapter(this, installedList);
		} else {
			installedAdapter.setItems(installedList);
		}
		if (otherAdapter == null) {
			otherAdapter = new ToolsAdapter(this, otherList);
		} else {
			otherAdapter.setItems(otherList);
		}

		installedListView.setAdapter(installedAdapter);
		otherListView.setAdapter(otherAdapter);

		// Heights are set after the adapters are attached, because setListHeight reads the
		// adapter's count.
		setListHeight(otherListView);
		setListHeight(installedListView);

		// A section header is hidden when its list is empty.
		installedHeader.setVisibility(installedList.size() == 0 ? View.GONE : View.VISIBLE);
		otherHeader.setVisibility(otherList.size() == 0 ? View.GONE : View.VISIBLE);

		// Posted so the scroll offset is applied after the new layout.
		scrollView.post(new ScrollToOffsetTask(this));
	}

	private void setListHeight(ListView listView) {
		int listHeight;
		int totalItemNum = listView.getAdapter().getCount();
		// Zero items sets the height to 0 so an empty list takes no space.
		if (totalItemNum > 0) {
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			listHeight = itemHeight * totalItemNum;
			listHeight -= 2;
			layoutParams.height = listHeight;
			listView.setLayoutParams(layoutParams);
		} else {
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			layoutParams.height = 0;
			listView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Plugins without a personal-center nav item are skipped. When PRIVATE_HIDE_ENTRANCE is set in
	 * the private preferences, the private-message plugin is left out. The rest are split by
	 * installed flag.
	 */
	private void collectPlugins() {
		if (installedList == null) {
			installedList = new ArrayList();
		}
		if (otherList == null) {
			otherList = new ArrayList();
		}
		installedList.clear();
		otherList.clear();

		boolean isPrivateHide = ConfigManager.getInstance().getPrivatePreferences().
			getBoolean("PRIVATE_HIDE_ENTRANCE", false);

		PluginRegistry manager = (PluginRegistry)ServiceLocator
				.getService("PluginManager");
		if (manager != null) {
			List plugins = manager.getPluginsByType(ItemType.PERSONAL_CENTER);
			for (Iterator iter = plugins.iterator(); iter.hasNext();) {
				PluginEntry plugin = (PluginEntry)iter.next();

				NavItem navItem = plugin.navItems.get(ItemType.PERSONAL_CENTER);
				if (navItem != null) {
					PersonalCenterInfo info = (PersonalCenterInfo)navItem.payload;
					ToolItem item = new ToolItem();
					// The title holds the symbolic name, the type holds info.id, the url holds
					// info.title, and checked holds the installed flag.
					item.setTitle(plugin.symbolicName);
					item.setModel(plugin);
					if (isPrivateHide) {
						if ("com.tencent.qqphonebook.plugin.privatemsg".equals(plugin.symbolicName)) {
							continue;
						}
					}
					item.setEnabled(plugin.enabled);
					item.setType(info.id);
					item.setUrl(info.title);
					item.setChecked(plugin.installed);
					if (plugin.installed) {
						installedList.add(item);
					} else {
						otherList.add(item);
					}
				}
			}
		}
	}

	/**
	 * A null plugin is ignored. An installed plugin shows the policy dialog, using its summary or
	 * the default policy text when the summary is empty. A plugin that is not installed goes
	 * straight to startPluginAction.
	 */
	public void onPluginClick(PluginEntry plugin) {
		if (plugin != null) {
			selectedPlugin = plugin;
			String summary = null;
			NavItem navItem = plugin.navItems.get(ItemType.PERSONAL_CENTER);
			if (navItem != null) {
				PersonalCenterInfo info = (PersonalCenterInfo) navItem.payload;
				summary = info.summary;
			}
			if (summary == null || summary.length() == 0) {
				summary = getString(R.string.plugin_default_policy);
			}

			if (plugin.installed) {
				DialogUtil.showButtonDialog(this, getString(R.string.policy), 
						summary, getString(R.string.cancel), getString(R.string.uninstall), 
						new ToolsListPluginPolicyListener(this, plugin));
			} else {
				startPluginAction(plugin);
			}
		}
	}

	/**
	 * Same flow as ToolManageActivity.performAction, but checked is worked out here from the nav
	 * item's enabled flag or a private lock, and the installed state is read from the plugin.
	 */
	private void startPluginAction(PluginEntry plugin) {
		boolean isOverSea = false;
		String pluginID = plugin.symbolicName;
		if ("com.tencent.qqphonebook.plugin.pim".equals(pluginID)) {
			if (plugin.installed) {
				SyncTank syncTank = SyncTank.getInstance(
						AppContext.context);
				if (!syncTank.isFinished()) {
					DialogUtil.showMessageDialog(this,
							R.string.tips,
							R.string.cloud_oversea_message,
							R.string.i_know, null);
					isOverSea = true;
				}
			}
		}
		
		if (isOverSea == false) {
			String ps = LockPrefs.getLockPassword();
			boolean hasPassword = ps != null && ps.length() > 0;
			
			NavItem navItem = plugin.navItems.get(ItemType.PERSONAL_CENTER);
			boolean isChecked = false;
			if (navItem != null) {
				PersonalCenterInfo info = (PersonalCenterInfo) navItem.payload;
				isChecked = info.enabled;
			}
	
			if (tipHelper.isPrivateLocked(pluginID)) {
				isChecked = true;
			}
	
			// For example, an installed, private-locked plugin with a lock password set opens the
			// login screen; if any of the three is false, the install dialog opens.
			if (plugin.installed && isChecked && hasPassword) {
				Intent intent = new Intent();
				intent.setClass(this, SyncLoginForPrivateMsg.class);
				if ("com.tencent.qqphonebook.plugin.privatemsg".equals(plugin.symbolicName)) {
					intent.putExtra("PRIVATE_SPACE_MODE", true);
				}
				startActivityForResult(intent, requestCode);
			} else {
				PluginInstallTask task = new PluginInstallTask(this, plugin);
				task.showInstallDialog(this);
			}
		}
	}

	/**
	 * ToolManageActivity.loadPlugin reads the plugin's symbolic name from the "SymbolicName"
	 * extra.
	 */
	public void openToolManage(PluginEntry plugin) {
		Intent intent = new Intent(this, ToolManageActivity.class);
		intent.putExtra("SymbolicName", plugin.symbolicName);
		startActivity(intent);
	}

}
