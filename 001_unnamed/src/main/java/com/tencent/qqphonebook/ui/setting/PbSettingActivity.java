/*
 * Shows a settings page for nine default-app entries, a feedback entry and a row that appears only
 * on rooted devices, binding each entry from a DefaultSettingItem that DefaultHelper supplies.
 * onCreate builds the page and registers a listener for the plugin event in the EventCenter, and
 * onDestroy removes it. Both run refreshItems, which looks up and rebinds every view, so calling
 * it again shows the current default-app state. Collaborating classes built with `this` use the
 * static accessors to read and change private flags and to call the private methods.
 * checkRootPlugin reports its outcome to the handler as message 230 after three seconds.
 */
package com.tencent.qqphonebook.ui.setting;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.ActivityLauncher;
import unnamed.ConfigManager;
import unnamed.DefaultHelper;
import unnamed.DialogUtil;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.FeatureKey;
import unnamed.FeatureState;
import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;
import unnamed.PbSettingGlobalEventListener;
import unnamed.PbSettingHandler;
import unnamed.PbSettingItemClickListener;
import unnamed.PbSettingRefreshClickListener;
import unnamed.PbSettingRefreshTask;
import unnamed.PluginRegistry;
import unnamed.ConfigStore;
import unnamed.RootChecker;
import unnamed.RootPluginManager;
import unnamed.ServiceLocator;
import unnamed.DefaultSettingItem;
import unnamed.AppRuntime;

public class PbSettingActivity extends BaseActivity {

    private TextView item1Text;
    private TextView item2Text;
    private TextView item3Text;
    private TextView item4Text;
    private TextView item5Text;
    private TextView item6Text;
    private TextView item7Text;
    private TextView item8Text;
    private TextView item9Text;

    private TextView feedbackText;
    private View popupView;
    private LinearLayout popupLayout;
    /**
     * Set only through setNeedsRefresh and read in onResume; once true, every later resume
     * rebuilds the items until it is set back to false.
     */
    private boolean needsRefresh = false;
    private PackageManager packageManager;
    /**
     * Created in onCreate before the first refreshItems, which calls its getters for all nine
     * entries.
     */
    DefaultHelper defaultHelper;
    /**
     * Set to true by checkRootPlugin when the root plugin can't be found; this class never resets
     * it.
     */
    private boolean pluginMissing = false;
    private ConfigStore userSession;
    private DefaultSettingItem item1Status;
    private DefaultSettingItem item2Status;
    private DefaultSettingItem item3Status;
    private DefaultSettingItem item4Status;
    private DefaultSettingItem item5Status;
    private DefaultSettingItem item6Status;
    private DefaultSettingItem item7Status;
    private DefaultSettingItem item8Status;
    private DefaultSettingItem item9Status;
    /**
     * Not read or written here except through the static accessors.
     */
    private boolean dataReady = false;
    /**
     * The same array is passed to addListener and removeListener, so registration and removal
     * cover the same event names.
     */
    private final String[] eventNames = {
            "globalevent_plugin"
    };
    private EventListener eventListener;

    /**
     * Shared by the feedback entry and by every entry bound with action 2 or 4; those entries
     * carry their DefaultSettingItem as the view tag.
     */
    private View.OnClickListener clickListener = new PbSettingItemClickListener(this);

    private final Handler handler = new PbSettingHandler(this);

    // accessors used by the handler, listener and task classes
    public static Handler getHandler(PbSettingActivity activity) {
        return activity.handler;
    }

    public static boolean isDataReady(PbSettingActivity activity) {
        return activity.dataReady;
    }

    public static void setDataReady(PbSettingActivity activity, boolean ready) {
        activity.dataReady = ready;
    }

    public static boolean isPluginMissing(PbSettingActivity activity) {
        return activity.pluginMissing;
    }

    public static void setPluginMissing(PbSettingActivity activity, boolean missing) {
        activity.pluginMissing = missing;
    }

    public static void setNeedsRefresh(PbSettingActivity activity, boolean needsRefresh) {
        activity.needsRefresh = needsRefresh;
    }

    public static ConfigStore getUserSession(PbSettingActivity activity) {
        return activity.userSession;
    }

    public static View getPopupView(PbSettingActivity activity) {
        return activity.popupView;
    }

    public static void setPopupView(PbSettingActivity activity, View view) {
        activity.popupView = view;
    }

    public static void showPopupFor(PbSettingActivity activity) {
        activity.showPopup();
    }

    public static void hidePopupFor(PbSettingActivity activity) {
        activity.hidePopup();
    }

    public static void refreshItemsFor(PbSettingActivity activity) {
        activity.refreshItems();
    }

    public static void checkRootPluginFor(PbSettingActivity activity) {
        activity.checkRootPlugin();
    }

    public static void showConfirmDialogFor(PbSettingActivity activity) {
        activity.showConfirmDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.setting_pb_entry);
        builder.setTitleRes(R.string.pbactmain_setting);
        // The content view must be set before refreshItems, because refreshItems finds every row
        // with findViewById.
        setContentView(builder.build());
        packageManager = getPackageManager();
        defaultHelper = new DefaultHelper(this, packageManager);
        userSession = ConfigManager.getInstance().getPreferences();
        // 注册插件事件的监听器
        eventListener = new PbSettingGlobalEventListener(this);
        EventCenter eventCenter =
                (EventCenter) ServiceLocator.get("EventCenter");
        eventCenter.addListener(eventListener, eventNames);
        refreshItems();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These static flags are set to true and false on each resume and cleared again only in
        // finish, not in onPause.
        ActivityLauncher.settingPageShowing = true;
        ActivityLauncher.settingPageLeft = false;
        if (needsRefresh) {
            refreshItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除事件监听器
        EventCenter eventCenter =
                (EventCenter) ServiceLocator.get("EventCenter");
        eventCenter.removeListener(eventNames, eventListener);
    }

    /**
     * Does nothing before refreshItems has found the layout, or when it is already visible.
     */
    private void showPopup() {
        if (null != popupLayout && popupLayout.getVisibility() != View.VISIBLE) {
            popupLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hidePopup() {
        if (null != popupLayout && popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // The flag is cleared before super.finish so that it is already false while the activity
        // closes.
        ActivityLauncher.settingPageShowing = false;
        super.finish();
    }

    /**
     * Each call finds the views again and replaces the popup's click listener, so the method can
     * be repeated after the default apps change.
     */
    private void refreshItems() {
        popupLayout = (LinearLayout) findViewById(R.id.setting_pb_anchor_page);
        popupLayout.setOnClickListener(new PbSettingRefreshClickListener(this));

        item1Text = (TextView) findViewById(R.id.setting_item1_status_text);
        item1Status = defaultHelper.getDialItem();
        bindItem(item1Text, item1Status);

        item2Text = (TextView) findViewById(R.id.setting_item2_status_text);
        item2Status = defaultHelper.getCallLogItem();
        bindItem(item2Text, item2Status);

        item3Text = (TextView) findViewById(R.id.setting_item3_status_text);
        item3Status = defaultHelper.getMessagesItem();
        bindItem(item3Text, item3Status);

        item4Text = (TextView) findViewById(R.id.setting_item4_status_text);
        item4Status = defaultHelper.getSendSmsItem();
        bindItem(item4Text, item4Status);

        item5Text = (TextView) findViewById(R.id.setting_item5_status_text);
        item5Status = defaultHelper.getContactListItem();
        bindItem(item5Text, item5Status);

        item6Text = (TextView) findViewById(R.id.setting_item6_status_text);
        item6Status = defaultHelper.getNewContactItem();
        bindItem(item6Text, item6Status);

        item7Text = (TextView) findViewById(R.id.setting_item7_status_text);
        item7Status = defaultHelper.getViewContactItem();
        bindItem(item7Text, item7Status);

        item8Text = (TextView) findViewById(R.id.setting_item8_status_text);
        item8Status = defaultHelper.getInsertOrEditItem();
        bindItem(item8Text, item8Status);

        item9Text = (TextView) findViewById(R.id.setting_item9_status_text);
        item9Status = defaultHelper.getEditContactItem();
        bindItem(item9Text, item9Status);

        // The feedback row has no status to bind and only gets the shared click listener.
        feedbackText = (TextView) findViewById(R.id.setting_item11_status_text);
        feedbackText.setOnClickListener(clickListener);
        // The row is shown only when RootChecker reports a rooted device; otherwise it is removed
        // from the layout with GONE.
        if (RootChecker.isRooted()) {
            findViewById(R.id.setting_item10).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.setting_item10).setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup is visible, any key, Back included, only hides it and is consumed; the
        // next key press then reaches the default handling.
        if (popupLayout != null && popupLayout.getVisibility() == View.VISIBLE) {
            popupLayout.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The action code picks the look of the entry: 1 shows a green "set" label with a check mark
     * and no click handling, while 2 and 4 show a cancel or fix label that can be clicked. Any
     * other code leaves the view as it was.
     */
    private void bindItem(TextView tv, DefaultSettingItem item) {
        switch (item.getAction()) {
            case 1:
                // The tag and listener are cleared so that an entry that was clickable before
                // stops reacting once it is set.
                tv.setTag(null);
                tv.setOnClickListener(null);
                tv.setText(R.string.pbactmain_defaultappset);
                Drawable check = getResources().getDrawable(R.drawable.mark);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // given first or the mark gets no size.
                check.setBounds(0, 0, check.getIntrinsicWidth(),
                        check.getIntrinsicHeight());
                tv.setCompoundDrawables(check, null, null, null);
                tv.setPadding(20, 0, 0, 0);
                tv.setTextColor(Color.parseColor("#5CCA35"));
                break;
            case 2:
                tv.setCompoundDrawables(null, null, null, null);
                tv.setText(R.string.pbactmain_defaultappcancel);
                // The item is stored as the tag so that the shared click listener can tell which
                // entry was tapped.
                tv.setTag(item);
                tv.setOnClickListener(clickListener);
                break;
            case 4:
                tv.setCompoundDrawables(null, null, null, null);
                tv.setText(R.string.pbactmain_defaultappfix);
                tv.setTag(item);
                tv.setOnClickListener(clickListener);
                break;
            default:
                break;
        }
    }

    /**
     * 通过ROOT插件修复默认程序设置
     * <pre>
     * 1、启用设置默认程序功能，并调用插件设置默认程序。
     * 2、设置成功时检测默认程序是否已生效。
     * 3、3秒后把结果发送到Handler。
     * </pre>
     *
     */
    private void checkRootPlugin() {
        boolean setSuccess = false;
        // Keeps this sentinel only when no plugin is found, and the log call is made only after
        // the plugin has replaced it.
        int setResult = Integer.MIN_VALUE;
        PluginRegistry pluginManager = (PluginRegistry) ServiceLocator.get("PluginManager");
        RootPluginManager plugin = pluginManager == null ? null : (RootPluginManager) pluginManager
                .getPlugin("com.tencent.qqphonebook.plugin.root");
        // With no plugin, only the flag is set and no message reaches the handler.
        if (plugin == null) {
            pluginMissing = true;
        } else {
            // The feature is enabled before setPreferredActivities is called.
            plugin.setFeatureState(FeatureKey.SET_PREFERRED_APPLICATION, FeatureState.ENABLE);
            setResult = plugin.setPreferredActivities();
            // Only a result of 0 leads to the checkRoot check with a fresh DefaultHelper; any
            // other result is reported as a failure.
            if (setResult == 0) {
                PackageManager pm = getPackageManager();
                DefaultHelper detector = new DefaultHelper(this, pm);
                setSuccess = detector.checkRoot();
            }
            // Message 230 carries arg1 1 for success and 2 for failure.
            Message msg = handler.obtainMessage(230);
            if (setSuccess) {
                msg.arg1 = 1;
            } else {
                msg.arg1 = 2;
            }
            handler.sendMessageDelayed(msg, 3000L);
            Logger.debug("PbSettingActivity", "SetDefault", "RootInjector clear result", setResult, "setSuccess", setSuccess);
        }
    }

    /**
     * 显示提示框，并在后台执行刷新任务。
     *
     */
    private void showConfirmDialog() {
        // The dialog appears at once, while PbSettingRefreshTask runs on the executor from
        // AppRuntime.getCoreConfig().
        DialogUtil.showTextDialog(this, R.string.error_tips,
                R.string.setrootlevel_re_check, false, null);
        AppRuntime.getCoreConfig().execute(new PbSettingRefreshTask(this));
    }
}
