/*
 * Shows the tools that plugins add to the personal center, split into a visible list and a hidden
 * list stacked inside one ScrollView. Every onResume rebuilds both entry lists from PluginManager
 * and pushes them into the two adapters. The scroll offset is saved in onPause and restored by a
 * posted runnable after the lists are laid out. The public static methods let the listener
 * classes, which receive this activity, read the adapters and scroll state and trigger a reload
 * and refresh.
 */
package com.tencent.qqphonebook.component.tooltab.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DialogBuilder;
import unnamed.ComponentType;
import unnamed.EventCenter;
import unnamed.HiddenItemClickListener;
import unnamed.PersonalCenterConfig;
import unnamed.PluginComponentInfo;
import unnamed.PluginInfo;
import unnamed.PluginManager;
import unnamed.ScrollRestoreRunnable;
import unnamed.ScrollTouchListener;
import unnamed.ServiceRegistry;
import unnamed.ReportKey;
import unnamed.StatReporter;
import unnamed.ToolEntry;
import unnamed.ToolEventListener;
import unnamed.ToolsListAdapter;
import unnamed.VisibleItemClickListener;
import unnamed.AppContext;

/**
 * Both ListViews sit inside scrollContainer, so each is sized to its full content instead of
 * scrolling on its own.
 */
public class ToolsListActivity extends BaseActivity {
    private List hiddenEntries;
    private ListView hiddenListView;
    private TextView hiddenEmptyText;
    private ToolsListAdapter hiddenAdapter;
    private List visibleEntries;
    private ListView visibleListView;
    private TextView visibleEmptyText;
    private ToolsListAdapter visibleAdapter;
    private ScrollView scrollContainer;
    /**
     * Scroll offset of scrollContainer, captured in onPause and written back through
     * setSavedScrollY.
     */
    private int savedScrollY = 0;
    /**
     * Event keys that the ToolEventListener registered in onCreate subscribes to.
     */
    private final String[] eventKeys = {"topic_plugin"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.layout_tool_list_activity);
        builder.setTitle(R.string.setting_tool_title);
        setContentView(builder.build());
        initViews();
        // The listener holds this activity, so plugin events can reach the static refresh methods
        // below.
        ToolEventListener listener = new ToolEventListener(this);
        EventCenter center = (EventCenter) ServiceRegistry.getService("EventCenter");
        center.register(listener, this.eventKeys);
        // Records one entry into this screen, stamped with the current time in milliseconds.
        StatReporter.getInstance().report(10407, ReportKey.TOOL_MANAGER_ENTER_COUNT, 1,
                new Date().getTime(), false);
    }

    private void initViews() {
        this.visibleListView = (ListView) findViewById(R.id.visible_tool_list);
        this.hiddenListView = (ListView) findViewById(R.id.hidden_tool_list);
        this.visibleEmptyText = (TextView) findViewById(R.id.visibility_tool_prompt_empty_text);
        this.hiddenEmptyText = (TextView) findViewById(R.id.hidden_tool_prompt_empty_text);
        this.scrollContainer = (ScrollView) findViewById(R.id.visible_list_empty_text_scroll_container);
        // ScrollTouchListener gets the activity, so it can update savedScrollY through the static
        // accessors.
        this.scrollContainer.setOnTouchListener(new ScrollTouchListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are filled before updateAdapters runs, because it reads their sizes and hands
        // them to the adapters.
        loadEntries();
        updateAdapters();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before the activity goes to the background, so the next updateAdapters can scroll
        // back to this offset.
        this.savedScrollY = this.scrollContainer.getScrollY();
        PluginManager manager = (PluginManager) ServiceRegistry.getService("PluginManager");
        if (manager != null) {
            manager.saveState();
        }
    }

    private void updateAdapters() {
        // Adapters are built once and reused afterwards; later calls only swap in the freshly
        // loaded lists.
        if (this.visibleAdapter == null) {
            this.visibleAdapter = new ToolsListAdapter(this, this.visibleEntries);
        } else {
            this.visibleAdapter.setEntries(this.visibleEntries);
        }
        if (this.hiddenAdapter == null) {
            this.hiddenAdapter = new ToolsListAdapter(this, this.hiddenEntries);
        } else {
            this.hiddenAdapter.setEntries(this.hiddenEntries);
        }
        // Adapters must be attached before fitListHeight, which reads them back through
        // getAdapter.
        this.visibleListView.setAdapter(this.visibleAdapter);
        this.hiddenListView.setAdapter(this.hiddenAdapter);
        this.visibleListView.setOnItemClickListener(new VisibleItemClickListener(this));
        this.hiddenListView.setOnItemClickListener(new HiddenItemClickListener(this));
        fitListHeight(this.hiddenListView);
        fitListHeight(this.visibleListView);
        // 8 and 0 are View.GONE and View.VISIBLE, so each prompt is hidden when its list has no
        // entries and shown otherwise.
        this.visibleEmptyText.setVisibility(this.visibleEntries.size() == 0 ? 8 : 0);
        this.hiddenEmptyText.setVisibility(this.hiddenEntries.size() == 0 ? 8 : 0);
        // Posted so that it runs after the new list heights have been laid out, when the saved
        // offset can be reached again.
        this.scrollContainer.post(new ScrollRestoreRunnable(this));
    }

    // Sizes the list so that all rows show inside the surrounding scroll view
    private void fitListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int count = adapter.getCount();
        if (count > 0) {
            // Only row 0 is measured, so every row is assumed to be as tall as the first one.
            View view = adapter.getView(0, null, listView);
            // Both MeasureSpecs of 0 mean UNSPECIFIED, so the row reports its natural height.
            view.measure(0, 0);
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Rows plus the gaps between them, for example 3 rows of 60 px with 2 px dividers give
            // 3*60 + 2*2 = 184.
            params.height = (count * view.getMeasuredHeight()) + ((count - 1) * listView.getDividerHeight());
            listView.setLayoutParams(params);
            return;
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // An empty list collapses to zero height and takes no space in the scroll view.
        params.height = 0;
        listView.setLayoutParams(params);
    }

    private void loadEntries() {
        if (this.visibleEntries == null) {
            this.visibleEntries = new ArrayList();
        }
        if (this.hiddenEntries == null) {
            this.hiddenEntries = new ArrayList();
        }
        // The same list objects are cleared and refilled, so a second load never duplicates
        // entries.
        this.visibleEntries.clear();
        this.hiddenEntries.clear();
        // When this flag is set, the private-message plugin is left out of both lists.
        boolean isPrivateHidden = AppContext.getInstance().getConfig().readBoolean("PRIVATE_HIDE_ENTRANCE", false);
        PluginManager manager = (PluginManager) ServiceRegistry.getService("PluginManager");
        // Without a PluginManager both lists stay empty.
        if (manager != null) {
            List<PluginInfo> plugins = (List<PluginInfo>) manager.getPlugins();
            for (PluginInfo info : plugins) {
                PluginComponentInfo config = (PluginComponentInfo) info.components.get(ComponentType.PERSONAL_CENTER);
                // Plugins with no personal-center component are skipped entirely.
                if (config != null) {
                    PersonalCenterConfig cfg = (PersonalCenterConfig) config.data;
                    ToolEntry entry = new ToolEntry();
                    entry.setPackageName(info.packageName);
                    if (isPrivateHidden && "com.tencent.qqphonebook.plugin.privatemsg".equals(info.packageName)) {
                        continue;
                    }
                    entry.setTitle(info.title);
                    entry.setIcon(cfg.icon);
                    entry.setSummary(cfg.summary);
                    entry.setVisible(info.visible);
                    // A plugin's visible flag decides which of the two lists its entry joins.
                    if (info.visible) {
                        this.visibleEntries.add(entry);
                    } else {
                        this.hiddenEntries.add(entry);
                    }
                }
            }
        }
    }

    public static int setSavedScrollY(ToolsListActivity activity, int value) {
        activity.savedScrollY = value;
        return value;
    }

    public static ScrollView getScrollContainer(ToolsListActivity activity) {
        return activity.scrollContainer;
    }

    public static ToolsListAdapter getVisibleAdapter(ToolsListActivity activity) {
        return activity.visibleAdapter;
    }

    public static ToolsListAdapter getHiddenAdapter(ToolsListActivity activity) {
        return activity.hiddenAdapter;
    }

    public static int getSavedScrollY(ToolsListActivity activity) {
        return activity.savedScrollY;
    }

    public static void refreshEntries(ToolsListActivity activity) {
        activity.loadEntries();
    }

    public static void refreshAdapters(ToolsListActivity activity) {
        activity.updateAdapters();
    }
}
