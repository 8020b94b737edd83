/*
 * Builds the tool-management screen, which splits every plugin that has a personal-center entry
 * into an enabled list and a disabled list, each in its own ListView inside one ScrollView. Each
 * onResume subscribes a PluginEventListener to "topic_plugin", rebuilds both lists with
 * loadPlugins and then rebinds them with refreshViews. That order matters because refreshViews
 * reads the lists. onPause records the scroll offset, unsubscribes, and asks the PluginManager to
 * save its state. The public static methods give helper listener classes access to the private
 * scroll offset, the adapters and the reload steps.
 */
package com.tencent.qqphonebook.component.tooltab.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.SettingItemBase;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.PluginItem;
import unnamed.PluginEntryInfo;
import unnamed.PluginEventListener;
import unnamed.ReportKey;
import unnamed.PluginInfo;
import unnamed.PluginEntryType;
import unnamed.PluginManager;
import unnamed.SettingItemInfo;
import unnamed.ReportSettings;
import unnamed.PluginListAdapter;
import unnamed.ScrollRestoreRunnable;
import unnamed.DisabledPluginClickListener;
import unnamed.EnabledPluginClickListener;
import unnamed.PluginScrollTouchListener;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.EventCenter;
import unnamed.ServiceLocator;

public class PluginSettingActivity extends BaseActivity {

    /**
     * Scroll offset captured in onPause and kept across pauses, so the position can be put back
     * after refreshViews rebinds the lists; it starts at 0.
     */
    private int scrollY = 0;

    /**
     * Adapters are created on the first refresh and afterwards only given new data, so later
     * refreshes reuse the same objects.
     */
    private PluginListAdapter enabledAdapter;
    private PluginListAdapter disabledAdapter;

    PluginEventListener listener;
    /**
     * The same array is passed to both subscribe and unsubscribe, so both calls name the same
     * topic.
     */
    private final String[] topics = { "topic_plugin" };

    // 该列表是启用的插件列表
    private List enabledPlugins;
    /**
     * Disabled counterpart of enabledPlugins; both lists are created lazily and then cleared and
     * refilled in place by loadPlugins.
     */
    private List disabledPlugins;

    // Accessors used by the listener classes.
    public static int setScrollY(PluginSettingActivity activity, int scrollY) {
        activity.scrollY = scrollY;
        return scrollY;
    }

    public static ScrollView getScrollView(PluginSettingActivity activity) {
        return activity.scrollView;
    }

    public static PluginListAdapter getEnabledAdapter(PluginSettingActivity activity) {
        return activity.enabledAdapter;
    }

    public static PluginListAdapter getDisabledAdapter(PluginSettingActivity activity) {
        return activity.disabledAdapter;
    }

    public static int getScrollY(PluginSettingActivity activity) {
        return activity.scrollY;
    }

    public static void callLoadPlugins(PluginSettingActivity activity) {
        activity.loadPlugins();
    }

    public static void callRefreshViews(PluginSettingActivity activity) {
        activity.refreshViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is built by DialogBuilder around the plugin_setting layout; initViews
        // must run after setContentView for findViewById to find the lists.
        DialogBuilder cb = new DialogBuilder(this);
        cb.setLayout(R.layout.plugin_setting);
        cb.setTitle(R.string.im_input_diskfull);
        setContentView(cb.build());
        initViews();
        // The listener is created here but subscribed only in onResume and unsubscribed in
        // onPause, so events arrive only while the screen is in front.
        listener = new PluginEventListener(this);
        ReportSettings.getInstance().report(10407,
            ReportKey.TOOL_MANAGER_ENTER_COUNT, 1, new Date().getTime(), false);
    }

    private ListView enabledListView;

    private ListView disabledListView;

    private TextView enabledTitle;

    private TextView disabledTitle;

    private ScrollView scrollView;

    private void initViews() {
        enabledListView = (ListView)this.findViewById(R.id.enabled_items);
        disabledListView = (ListView)this.findViewById(R.id.disabled_items);
        enabledTitle = (TextView)this.findViewById(R.id.enabled_title);
        disabledTitle = (TextView)this.findViewById(R.id.disabled_title);
        scrollView = (ScrollView)this.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new PluginScrollTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((EventCenter)ServiceLocator.getService("EventCenter"))
            .subscribe(listener, topics);
        // Load must come before refresh: refreshViews dereferences enabledPlugins and
        // disabledPlugins, which stay null until loadPlugins first runs.
        loadPlugins();
        refreshViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The offset is read before leaving, so the runnable posted by the next refreshViews has a
        // value to restore.
        scrollY = scrollView.getScrollY();
        ((EventCenter)ServiceLocator.getService("EventCenter"))
            .unsubscribe(topics, listener);
        // PluginManager may be absent from the ServiceLocator; the null check keeps onPause from
        // failing in that case.
        PluginManager pluginManager = (PluginManager)ServiceLocator.getService("PluginManager");
        if (pluginManager != null) {
            pluginManager.saveState();
        }
    }

    private void refreshViews() {
        if (enabledAdapter == null)
            enabledAdapter = new PluginListAdapter(this, enabledPlugins);
        else
            enabledAdapter.setData(enabledPlugins);
        if (disabledAdapter == null)
            disabledAdapter = new PluginListAdapter(this, disabledPlugins);
        else
            disabledAdapter.setData(disabledPlugins);

        // setAdapter is called on every refresh, even with a reused adapter, and fresh click
        // listeners replace the previous ones.
        enabledListView.setAdapter(enabledAdapter);
        disabledListView.setAdapter(disabledAdapter);
        enabledListView.setOnItemClickListener(new EnabledPluginClickListener(this));
        disabledListView.setOnItemClickListener(new DisabledPluginClickListener(this));

        // Heights are fixed only after the adapters are set, because adjustListHeight reads the
        // item count from the adapter.
        adjustListHeight(disabledListView);
        adjustListHeight(enabledListView);
        // A section title is hidden when its list is empty, so an empty section takes no space
        // alongside its zero-height list.
        enabledTitle.setVisibility(enabledPlugins.size() == 0 ? View.GONE
            : View.VISIBLE);
        disabledTitle.setVisibility(disabledPlugins.size() == 0 ? View.GONE
            : View.VISIBLE);
        // Queued on the scroll view, so it runs after the size and visibility changes above have
        // been handled.
        scrollView.post(new ScrollRestoreRunnable(this));
    }

    /**
     * Sizes a list to the full height of its rows so it shows every item inside the outer
     * ScrollView: height = itemHeight * n + divider * (n - 1). For example, 3 rows of 60 px with 2
     * px dividers give 184. An empty list gets height 0, which also avoids a divider count of -1.
     */
    private void adjustListHeight(ListView listView) {
        int totalCount = listView.getAdapter().getCount();
        if (totalCount > 0) {
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            lp.height = SettingItemBase.itemHeight * totalCount
                + listView.getDividerHeight() * (totalCount - 1);
            listView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = listView.getLayoutParams();
            lp.height = 0;
            listView.setLayoutParams(lp);
        }
    }

    private void loadPlugins() {
        if (enabledPlugins == null)
            enabledPlugins = new ArrayList();

        if (disabledPlugins == null)
            disabledPlugins = new ArrayList();

        // The lists are cleared in place rather than replaced, so adapters already holding these
        // list objects see the new contents.
        enabledPlugins.clear();
        disabledPlugins.clear();

        // When the PRIVATE_HIDE_ENTRANCE setting is true, the privatemsg plugin is left out of
        // both lists.
        boolean bHidePrivateMsg = AppContext.getInstance().getSettings()
            .getBoolean("PRIVATE_HIDE_ENTRANCE", false);

        PluginManager pluginManager = (PluginManager)ServiceLocator.getService("PluginManager");
        if (pluginManager != null) {
            List<PluginInfo> plugins = (List<PluginInfo>)pluginManager.getPlugins();
            for (PluginInfo plugin : plugins) {
                // Only plugins with a PERSONAL_CENTER entry are listed. Its data is cast to
                // SettingItemInfo for the icon and title, so any other data type there throws
                // ClassCastException.
                PluginEntryInfo itemInfo = (PluginEntryInfo)plugin.entries.get(PluginEntryType.PERSONAL_CENTER);
                if (itemInfo != null) {
                    SettingItemInfo settingItemInfo = (SettingItemInfo)itemInfo.data;
                    PluginItem item = new PluginItem();
                    item.setSymbolicName(plugin.symbolicName);
                    // 隐私短信是否隐藏判断标示
                    if (bHidePrivateMsg) {
                        if ("com.tencent.qqphonebook.plugin.privatemsg"
                            .equals(plugin.symbolicName))
                            continue;
                    }

                    item.setName(plugin.name);
                    item.setIconRes(settingItemInfo.iconRes);
                    item.setTitle(settingItemInfo.title);
                    item.setEnabled(plugin.enabled);
                    // The plugin's enabled flag decides which list the item joins; the item also
                    // carries the flag.
                    if (plugin.enabled) {
                        enabledPlugins.add(item);
                    } else {
                        disabledPlugins.add(item);
                    }
                }
            }
        }
    }
}
