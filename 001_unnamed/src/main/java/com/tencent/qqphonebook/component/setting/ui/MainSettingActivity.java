/*
 * Builds the main settings screen from SettingItemText rows, each wired to this activity's
 * onClick, which opens the matching settings screen or starts the login or update flow. The
 * lifecycle keeps the rows current: onResume sets the account texts and attaches this as the
 * UpdateChecker listener, and onPause detaches it. onStart refreshes arrows and the update tip and
 * registers with EventCenter and LoginManager; onStop removes both registrations. Update checks
 * and cancels are posted to uiHandler. Results come back through handleUpdateResult, which needs
 * the updateDownloader created by showProgressAndDownload. The static access/get/set methods
 * expose private state and actions to other classes.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.customcall.ui.CustomCallSettingActivity;
import com.tencent.qqphonebook.component.dualsim.ui.DualSettingActivity;
import com.tencent.qqphonebook.component.plugin.bumpgroup.ui.TestBumpGroupSettingActivity;
import com.tencent.qqphonebook.component.tooltab.ui.PluginSettingActivity;
import com.tencent.qqphonebook.ui.AboutSettingActivity;
import com.tencent.qqphonebook.ui.AccountSettingActivity;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import com.tencent.qqphonebook.ui.ContactSettingActivity;
import com.tencent.qqphonebook.ui.DisplaySettingActivity;
import com.tencent.qqphonebook.ui.MmsSettingActivity;
import com.tencent.qqphonebook.ui.MyWebView;
import com.tencent.qqphonebook.ui.SecretSettingActivity;
import com.tencent.qqphonebook.ui.SoftwareSettingActivity;
import com.tencent.qqphonebook.ui.TrafficSettingActivity;

import unnamed.AnimUtils;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.ConfirmDialogListener;
import unnamed.ConfirmOkListener;
import unnamed.ContactEvent;
import unnamed.ContactEventListener;
import unnamed.ContactRunnable;
import unnamed.DebugConfig;
import unnamed.AccountInfo;
import unnamed.ActivityLauncher;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.FontScaleConfig;
import unnamed.EventCenter;
import unnamed.LoginCallback;
import unnamed.LoginCallbackImpl;
import unnamed.LoginManager;
import unnamed.MathUtil;
import unnamed.MessageService;
import unnamed.NetworkChecker;
import unnamed.PanelHelper;
import unnamed.PluginChecker;
import unnamed.ConfigStore;
import unnamed.PromptCallback;
import unnamed.ServiceLocator;
import unnamed.SettingPolicy;
import unnamed.DualSimManager;
import unnamed.Strings;
import unnamed.SystemInfo;
import unnamed.ToastUtils;
import unnamed.UiHandler;
import unnamed.UpdateChecker;
import unnamed.UpdateStatusListener;

public class MainSettingActivity extends BaseActivity implements View.OnClickListener, ContactEventListener,
        UpdateStatusListener
{
    public SettingItemText accountItem;
    SettingItemText qqAccountItem, customCallItem, pluginItem, noticeItem, cloudItem, updateItem,
            secretItem;
    ScrollView settingScroll;
    LinearLayout settingContainer;
    SettingItemText callItem;
    ProgressDialog progressDialog;
    SettingItemText dualSimItem;
    /**
     * Stays 0 unless font scaling is enabled when initViews runs; onStart compares it with the
     * current scale to decide whether to animate.
     */
    float lastFontScale = 0;
    private UpdateChecker updateChecker;
    private PanelHelper updateDownloader;
    private SettingPolicy settingPolicy;

    /**
     * handleUpdateResult switches on these codes: 0 and 1 both lead to handleUpdateAction, 2 and 3
     * show error toasts, and 4 has no case of its own and falls to default.
     */
    private final int resultOk = 0;
    private final int resultRetry = 1;
    private final int resultNetworkFail = 2;
    private final int resultServerFail = 3;
    private final int resultCancel = 4;
    /**
     * Read and written only through the static setLastUpdateTime and getLastUpdateTime helpers.
     */
    private long lastUpdateTime = 0;
    /**
     * Registered with EventCenter in onStart and unregistered in onStop; onEventReceived checks
     * for the same name.
     */
    private final String[] eventNames = new String[] { "globalevent_qxin" };

    /**
     * Compared against SystemInfo.getOperatorId() in initViews; any match hides the cloud row.
     */
    private final long[] watchedIds = new long[] { 221002, 221004, 222003, 870724 };

    /*
     * 更新提示handler初始化
     */
    private final Handler uiHandler = new UiHandler(this);

    // 登录状态监听接口对象
    public LoginCallback loginListener = new LoginCallbackImpl(this);

    /**
     * Returns the value it stored, so a caller can set the field and use the time in one
     * expression.
     */
    public static long setLastUpdateTime(MainSettingActivity activity, long time)
    {
        activity.lastUpdateTime = time;
        return time;
    }

    public static void accessRefreshUpdateTip(MainSettingActivity activity)
    {
        activity.refreshUpdateTip();
    }

    /**
     * Forwards every update-result field unchanged to the private handleUpdateResult.
     */
    public static void accessHandleUpdateResult(MainSettingActivity activity, int result, boolean hasNewVersion,
            String downloadUrl, String md5, int updateMode, int forceUpdate, String version, String updateSummary,
            String imgUrl)
    {
        activity.handleUpdateResult(result, hasNewVersion, downloadUrl, md5, updateMode, forceUpdate, version,
                updateSummary, imgUrl);
    }

    public static void accessShowLatestVersion(MainSettingActivity activity, String localVersion)
    {
        activity.showLatestVersion(localVersion);
    }

    public static Handler getUiHandler(MainSettingActivity activity)
    {
        return activity.uiHandler;
    }

    public static UpdateChecker getUpdateChecker(MainSettingActivity activity)
    {
        return activity.updateChecker;
    }

    public static void accessRequestUpdateCheck(MainSettingActivity activity)
    {
        activity.requestUpdateCheck();
    }

    public static long getLastUpdateTime(MainSettingActivity activity)
    {
        return activity.lastUpdateTime;
    }

    public static void accessRequestUpdateCancel(MainSettingActivity activity)
    {
        activity.requestUpdateCancel();
    }

    private void requestUpdateCheck()
    {
        // what=1 with arg1=0 is queued on uiHandler rather than handled inline, so it runs on that
        // handler's looper after the current callback returns.
        Message message = uiHandler.obtainMessage(1);
        message.arg1 = 0;
        uiHandler.sendMessage(message);
    }

    private void requestUpdateCancel()
    {
        // Same pattern with what=4; handleUpdatePrompt uses it when the user is not logged in.
        Message message = uiHandler.obtainMessage(4);
        message.arg1 = 0;
        uiHandler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        DialogBuilder dlgBuilder = new DialogBuilder(this);
        dlgBuilder.setLayout(R.layout.setting_root);
        dlgBuilder.setTitle(R.string.caption_setting);
        // The content view must be set before initViews, because initViews looks up every row by
        // id.
        setContentView(dlgBuilder.build());
        initViews();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A new intent delivered to the running activity is checked for the same
        // update-notification flag as the launch intent.
        checkUpdateNotify(intent);
    }

    private boolean handleUpdatePrompt()
    {
        // Not logged in: a cancel is posted and false is returned, and the update click then falls
        // through to showProgressAndDownload.
        if (!LoginManager.getInstance().isLoggedIn()) {
            requestUpdateCancel();
            return false;
        }
        DialogUtil.showCustomConfirm(this, AppUtils.context.getString(R.string.new_version_prompt), "",
                R.string.update_now, R.string.update_later, new ConfirmOkListener(this));
        // The dialog progress is 100 times what MathUtil.ratio returns for used versus total
        // bytes, cast to int so the fraction is dropped; for example, a ratio of 0.375 gives 37.
        DialogUtil.setProgress((int) (100 * MathUtil.ratio(
                LoginManager.getInstance().getUsedBytes(null), LoginManager.getInstance()
                        .getTotalBytes(null))));
        return true;
    }

    private void checkUpdateNotify(Intent intent)
    {
        // Guards against a null intent and missing extras; an absent "from_upate_notify" key reads
        // as false, and the key is matched exactly as spelled.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().getBoolean("from_upate_notify")) {
            handleUpdatePrompt();
        }
    }

    /**
     * 初始化主界面控件
     */
    private void initViews()
    {
        settingScroll = (ScrollView) findViewById(R.id.sv_setting);
        settingContainer = (LinearLayout) findViewById(R.id.ll_setting_container);

        // Rows are looked up inside settingContainer; rows kept in fields are the ones whose text,
        // arrow or visibility changes later.
        pluginItem = (SettingItemText) settingContainer.findViewById(R.id.item_plugin);
        pluginItem.setOnClickListener(this);

        accountItem = (SettingItemText) settingContainer.findViewById(R.id.item_account);
        accountItem.setOnClickListener(this);

        qqAccountItem = (SettingItemText) settingContainer.findViewById(R.id.item_qq_account);
        qqAccountItem.setOnClickListener(this);

        settingContainer.findViewById(R.id.item_contact).setOnClickListener(this);
        settingContainer.findViewById(R.id.item_sms).setOnClickListener(this);

        callItem = (SettingItemText) settingContainer.findViewById(R.id.item_phone);
        callItem.setOnClickListener(this);

        settingContainer.findViewById(R.id.item_display).setOnClickListener(this);
        customCallItem = (SettingItemText) settingContainer.findViewById(R.id.item_custom);
        customCallItem.setOnClickListener(this);

        settingContainer.findViewById(R.id.item_numb_marker).setOnClickListener(this);
        updateItem = (SettingItemText) settingContainer.findViewById(R.id.item_update);
        updateItem.setOnClickListener(this);
        settingContainer.findViewById(R.id.item_help).setOnClickListener(this);

        noticeItem = (SettingItemText) settingContainer.findViewById(R.id.item_notice);
        noticeItem.setOnClickListener(this);
        settingContainer.findViewById(R.id.item_about).setOnClickListener(this);
        settingContainer.findViewById(R.id.item_flow).setOnClickListener(this);
        cloudItem = (SettingItemText) settingContainer.findViewById(R.id.item_cloud);
        cloudItem.setOnClickListener(this);
        settingContainer.findViewById(R.id.item_software).setOnClickListener(this);

        // The dual-SIM row is shown and wired only when supported; otherwise dualSimItem stays
        // null, which refreshItemStates checks.
        if (DualSimManager.getInstance().isDualSimSupported()) {
            dualSimItem = (SettingItemText) settingContainer.findViewById(R.id.item_dual_sim);
            dualSimItem.setVisibility(View.VISIBLE);
            dualSimItem.setOnClickListener(this);
        }

        // Linear scan over watchedIds that stops at the first id equal to the current operator id.
        boolean matched = false;
        for (long watchedId : watchedIds) {
            if (SystemInfo.getOperatorId() == watchedId) {
                matched = true;
                break;
            }
        }

        final PluginChecker sdkChecker = new PluginChecker(this);
        // Either an operator match or a block reported by PluginChecker hides the cloud row.
        if (matched || sdkChecker.isBlocked()) {
            cloudItem.setVisibility(View.GONE);
        }

        // Created once per activity instance; onResume and onPause attach and detach this activity
        // as its listener.
        updateChecker = new UpdateChecker(this);
        updateChecker.init();

        settingPolicy = new SettingPolicy();

        AnimUtils.enable(settingContainer);
        // Records the scale in effect at creation, so the first onStart sees no change and does
        // not animate.
        if (FontScaleConfig.getInstance().enabled) {
            lastFontScale = FontScaleConfig.getInstance().getFontScale();
        }

        // Handles a launch that came from the update notification, the same check onNewIntent
        // makes.
        checkUpdateNotify(getIntent());
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs on every resume, so the checker is reconfigured each time the screen comes back.
        updateChecker.setAutoCheck(true);
        updateChecker.setListener(this);
        updateChecker.setHandler(null);

        // The two account rows depend on different login sources: MessageService for accountItem
        // and AccountInfo for the QQ row.
        if (MessageService.getInstance().isLoggedIn()) {
            accountItem.setText(getString(R.string.item_account));
        }

        else {
            accountItem.setText(getString(R.string.item_no_login));
        }

        if (AccountInfo.getInstance().isLoggedIn()) {
            qqAccountItem.setText(getString(R.string.item_qq_title_account));
        } else {
            qqAccountItem.setText(getString(R.string.item_qq_login));
        }
    }

    private void refreshItemStates()
    {
        // When the notice feature is enabled the arrow is hidden, which is the opposite mapping
        // from the plugin row below.
        if (settingPolicy.isNoticeEnabled()) {
            noticeItem.hideArrow();
        } else {
            noticeItem.showArrow();
        }

        // The custom-call arrow is always hidden here, whatever the policy.
        customCallItem.hideArrow();

        // Null when dual SIM is unsupported, because initViews never bound it.
        if (dualSimItem != null) {
            if (settingPolicy.isDualSimEnabled()) {
                dualSimItem.hideArrow();
            } else {
                dualSimItem.showArrow();
            }
        }

        if (settingPolicy.isPluginEnabled()) {
            pluginItem.showArrow();
        } else {
            pluginItem.hideArrow();
        }
    }

    @Override
    protected void onPause()
    {
        // Dismissed when leaving the screen so the progress dialog does not outlive the visible
        // activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Matches the setListener call in onResume.
        updateChecker.removeListener(this);
        super.onPause();
    }

    @Override
    protected void onStart()
    {
        super.onStart();

        // Animates only when scaling is enabled and the scale has changed since it was last
        // stored. Example: if it changed on another screen, the new value is stored and the
        // container animates once; the next onStart sees equal values and does nothing.
        if ((lastFontScale != FontScaleConfig.getInstance().getFontScale())
                && FontScaleConfig.getInstance().enabled) {
            lastFontScale = FontScaleConfig.getInstance().getFontScale();
            AnimUtils.animate(settingContainer);
        }

        // Runs every time the screen becomes visible, so arrows reflect any policy changes made on
        // the screens opened from here.
        refreshItemStates();

        // EventCenter is looked up by name through ServiceLocator on each start and stop.
        EventCenter center = (EventCenter) ServiceLocator.get("EventCenter");
        center.register(this, eventNames);

        LoginManager.getInstance().addListener(loginListener);

        refreshUpdateTip();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EventCenter center = (EventCenter) ServiceLocator.get("EventCenter");
        // unregister takes the names first and the listener second, the reverse of register.
        center.unregister(eventNames, this);

        LoginManager.getInstance().removeListener(loginListener);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Every options-menu preparation counts as one tap toward revealing the hidden item.
        countSecretTap();
        return super.onPrepareOptionsMenu(menu);
    }

    private int tap = 0;

    private void countSecretTap()
    {
        tap++;
        // On the eighth call the secret row is shown and made clickable, the cloud row's content
        // view is made visible, and the count restarts, so a ninth call counts as 1 again.
        if (tap >= 8) {
            secretItem = (SettingItemText) findViewById(R.id.item_secret);
            secretItem.hideContent();
            secretItem.setOnClickListener(this);
            secretItem.setVisibility(View.VISIBLE);
            tap = 0;
            cloudItem.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        // One Intent is shared by all cases; only the cases that set its class start it.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.item_account:
            if (!MessageService.getInstance().isLoggedIn()) {
                // The not-logged-in path opens a message dialog with the delete-account strings
                // and ConfirmDialogListener.
                showConfirmDialog();
            } else {
                intent.setClass(this, AccountSettingActivity.class);
                // ACCOUNT_FLAG is false for this account row and true for the QQ account row, so
                // AccountSettingActivity can tell the two apart.
                intent.putExtra("ACCOUNT_FLAG", false);
                startActivity(intent);
            }
            break;

        case R.id.item_qq_account:
            if (AccountInfo.getInstance().isLoggedIn()) {
                intent.setClass(this, AccountSettingActivity.class);
                intent.putExtra("ACCOUNT_FLAG", true);
                startActivity(intent);
            } else {
                // Without a QQ login, the QQ login screen is launched with argument 1 instead.
                ActivityLauncher.startQQLogin((Context) this, 1);
            }
            break;

        case R.id.item_contact:
            intent.setClass(this, ContactSettingActivity.class);
            startActivity(intent);
            break;

        case R.id.item_sms:
            intent.setClass(this, MmsSettingActivity.class);
            startActivity(intent);
            break;

        case R.id.item_phone:
            startActivity(new Intent(this, CallSettingActivity.class));
            break;

        case R.id.item_notice:
            intent.setClass(this, MyWebView.class);
            intent.putExtra("url", "http://phonebook.example/wap/update/Android46.html");
            startActivity(intent);
            break;

        case R.id.item_flow:
            intent.setClass(this, TrafficSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_software:
        // The software and cloud rows open the same screen.
        case R.id.item_cloud:
            intent.setClass(this, SoftwareSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_dual_sim:
            intent.setClass(this, DualSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_numb_marker:
            intent.setClass(this, PbSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_display:
            intent.setClass(this, DisplaySettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_custom:
            intent.setClass(this, CustomCallSettingActivity.class);
            startActivity(intent);
            // The custom-call tip is reset after the screen is launched.
            settingPolicy.resetCustomCallTip();
            break;
        case R.id.item_help:
            intent.setClass(this, MyWebView.class);
            intent.putExtra("url", AppUtils.getHelpUrl());
            startActivity(intent);
            break;
        case R.id.item_about:
            // Only when debug config is on and bump-group is enabled does the About row open the
            // test screen.
            if (DebugConfig.enabled && DebugConfig.isBumpGroupEnabled()) {
                intent.setClass(this, TestBumpGroupSettingActivity.class);
            } else {
                intent.setClass(this, AboutSettingActivity.class);
            }
            startActivity(intent);
            break;
        case R.id.item_update:
            // No network shows a toast. Otherwise a logged-in user gets the update prompt dialog,
            // and handleUpdatePrompt returning false starts the progress dialog and download path.
            if (!NetworkChecker.isConnected()) {
                ToastUtils.show(R.string.lbl_update_networkfail, 0);
            }

            else if (!handleUpdatePrompt()) {
                showProgressAndDownload();
            }
            break;

        case R.id.item_plugin:
            intent.setClass(this, PluginSettingActivity.class);
            startActivity(intent);
            break;

        case R.id.item_secret:
            intent.setClass(this, SecretSettingActivity.class);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    private void dismissProgress()
    {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showProgressAndDownload()
    {
        // Indeterminate and cancelable; the reference is kept so onPause and dismissProgress can
        // close it.
        progressDialog = ProgressDialog.show(this, "", Strings.getLoadingText(), true, true);
        PromptCallback promptCallback = new PromptCallback(this);
        // A new PanelHelper is created on each call; handleUpdateAction uses this field, so
        // results must arrive after this method has run.
        updateDownloader = new PanelHelper(this);
        updateDownloader.start(false, promptCallback);
    }

    private void handleUpdateResult(int result, boolean hasNewVersion, String downloadUrl, String md5,
            int updateMode, int forceUpdate, String version, String updateSummary, String imgUrl)
    {
        // The progress dialog is closed first for every result code, including unmatched ones.
        dismissProgress();
        switch (result) {
        case resultOk:
            handleUpdateAction(hasNewVersion, downloadUrl, md5, updateMode, forceUpdate, version,
                    updateSummary, imgUrl);
            break;

        // A retry result is handled exactly like success.
        case resultRetry:
            handleUpdateAction(hasNewVersion, downloadUrl, md5, updateMode, forceUpdate, version,
                    updateSummary, imgUrl);
            break;

        case resultNetworkFail:
            ToastUtils.show(Strings.getNetworkErrorText(), 0);
            break;

        case resultServerFail:
            ToastUtils.show(Strings.getServerErrorText(), 0);
            break;
        default:
            break;
        }
    }

    /*
     * 提示有新版本
     */
    private void handleUpdateAction(boolean hasNewVersion, String downloadUrl, String md5,
            int updateMode, int forceUpdate, String version, String updateSummary, String imgUrl)
    {
        // Only update modes 6 and 7 act. Within them, forceUpdate 2 prompts with silent false, 1
        // prompts with silent true, and any other value only sets the target version.
        switch (updateMode) {
        case 6:
        case 7:
            updateDownloader.setTargetVersion(version);
            if (2 == forceUpdate) {
                updateDownloader.setSilent(false);
                updateDownloader.prompt(downloadUrl, md5);
            } else if (1 == forceUpdate) {
                updateDownloader.setSilent(true);
                updateDownloader.prompt(downloadUrl, md5);
            }
            break;
        default:
            break;
        }
    }

    /*
     * 刷新版本更新提示
     */
    private void refreshUpdateTip()
    {
        // Returns early if the row has not been bound yet, since this can also be reached through
        // the static accessor.
        if (updateItem == null) {
            return;
        }
        ConfigStore appPrefs = AppContext.getInstance().getPrefs();
        boolean hasNewVersion = appPrefs.getBoolean("UPDATE_HAS_UPDATE");
        String latestVersion = PanelHelper.getLatestVersion();
        // The new-version label and arrow appear only when the stored flag is set and the latest
        // version differs from the installed versionName; if they are equal, the plain label is
        // shown even with the flag set.
        if (hasNewVersion && !isCurrentVersion(latestVersion)) {
            updateItem.setText(getString(R.string.item_newversion) + latestVersion);
            updateItem.showArrow();
        } else {
            updateItem.setText(getString(R.string.item_update));
            updateItem.hideArrow();
        }
        if (hasNewVersion) {
            // The time is stored whenever the flag is set, even if the plain label was shown.
            appPrefs.putLong("UPDATE_TAB_POINT_SEE_TIME", System.currentTimeMillis());
        }
    }

    private boolean isCurrentVersion(String latestVersion)
    {
        // A null latest version counts as not current.
        if (latestVersion == null) {
            return false;
        }

        String currentVersion;
        try {
            // The version comes from this app's own package; a lookup failure counts as not
            // current.
            final PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        if (currentVersion == null) {
            return false;
        }
        return currentVersion.equals(latestVersion);
    }

    private void showLatestVersion(String localVersion)
    {
        if (updateItem == null) {
            return;
        }
        String latestVersion = PanelHelper.getLatestVersion();
        // item_latestversion is formatted with the latest version, and the local version is
        // appended in parentheses.
        updateItem.setText(getString(R.string.item_latestversion, latestVersion) + "(" + localVersion
                + ")");
        updateItem.hideArrow();
    }

    @Override
    public void onUpdateStatus(int updateResult)
    {
        // Reacts only when the reported result equals the checker's current status, then posts
        // message 114 to uiHandler.
        if (updateResult == updateChecker.getState().getStatus()) {
            uiHandler.sendEmptyMessage(114);
        }
    }

    private void showConfirmDialog()
    {
        DialogUtil.showMessageDialog(this, R.string.note, R.string.delete_account_note,
                R.string.delete_account_confirm, R.string.cancel, new ConfirmDialogListener(this));
    }

    /*
     * 事件响应
     */
    @Override
    public void onEventReceived(String eventType, ContactEvent event)
    {
        // Only "globalevent_qxin" events of type 4 are handled. runOnUiThread runs ContactRunnable
        // at once on the UI thread, or posts it there from any other thread.
        if ("globalevent_qxin".equals(eventType) && event.type == 4) {
            runOnUiThread(new ContactRunnable(this));
        }
    }
}
