/*
 * Builds the settings screen, wires its entries to one click handler, and either opens the
 * matching settings activity or runs an action in place. Account labels are refreshed on each
 * resume from two separate login checks. The update entry shows a red dot based on stored
 * preferences and can start an update check, whose result comes back through the static helpers
 * that callback classes use to reach private members. A ConnectionManager created in onCreate is
 * registered for service status in onResume and unregistered in onPause, and matching statuses are
 * forwarded to the shared handler. A server-switch entry appears only after repeated options-menu
 * preparations.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.PBDefaultActivity;

import unnamed.MessageText;
import unnamed.SettingsHandler;
import unnamed.UpdateListener;
import unnamed.LogoutThread;
import unnamed.LogoutDialogListener;
import unnamed.LoginDialogListener;
import unnamed.UpdateCheckListener;
import unnamed.LoginState;
import unnamed.PageLayoutBuilder;
import unnamed.DialogUtil;
import unnamed.DisplayUtils;
import unnamed.StatReporter;
import unnamed.Logger;
import unnamed.NetworkStateUtil;
import unnamed.DeviceInfo;
import unnamed.EnvironmentConfig;
import unnamed.ConfigStore;
import unnamed.AccountInfo;
import unnamed.LoadingStateManager;
import unnamed.ServiceCallback;
import unnamed.AppContext;
import unnamed.StatusListener;
import unnamed.StatusManager;
import unnamed.ConnectionManager;
import unnamed.ConfigManager;

/**
 * 系统设置页面
 */
public class SystemSettingsActivity extends BaseActivity implements View.OnClickListener, ServiceCallback {

    /**
     * Entry labels looked up in onCreate, each registered with this activity as its click
     * listener.
     */
    private TextView recommendView;
    private TextView mmsView;
    private TextView contactView;
    private TextView webView;
    private TextView aboutView;
    private TextView updateView;

    /**
     * accountView follows AppContext's login state and accountStatusView follows LoginState's;
     * onResume sets both labels.
     */
    private TextView accountView;
    private TextView accountStatusView;
    /**
     * Stays null until the options menu has been prepared eight times; see onPrepareOptionsMenu.
     */
    private TextView switchServerView;
    // 并包模式显示
    private TextView packageModeView;
    // 双发模式显示
    private TextView doubleSendView;

    /**
     * Shown by startUpdateCheck and dismissed on pause or when a result arrives; stays null if no
     * check was ever started.
     */
    private ProgressDialog progressDialog;

    /**
     * Created anew on each update check and reused by applyUpdateAction to start the update that
     * check found.
     */
    private LoadingStateManager updateTask;
    private final int timeoutMillis = 3000;

    /**
     * Result codes that handleUpdateResult switches on; because they are constant fields they can
     * serve as case labels.
     */
    private final int resultSuccess = 0;
    private final int resultRetry = 1;
    private final int resultFailed = 2;
    private final int resultCancelled = 3;

    /**
     * Created in onCreate; onResume and onPause call it directly, so they rely on onCreate having
     * run first.
     */
    private ConnectionManager syncManager = null;

    /**
     * Channel ids for which onCreate hides the recommend entry and its red dot.
     */
    private long[] hiddenEntryIds = new long[] {
            221002L,
            221004L,
            222003L,
            870724L
    };

    // 供外部回调类访问本页面私有成员的辅助方法
    public static void callRefreshUpdateStatus(SystemSettingsActivity activity) {
        activity.refreshUpdateStatus();
    }

    public static void callHandleUpdateResult(SystemSettingsActivity activity, int resultCode, boolean isUpdate,
            String version, String url, int isUpdateValue, int reserved, String checksum) {
        activity.handleUpdateResult(resultCode, isUpdate, version, url, isUpdateValue, reserved, checksum);
    }

    public static void callShowUpdateVersion(SystemSettingsActivity activity, String version) {
        activity.showUpdateVersion(version);
    }

    /**
     * Exposes the private handler so callback classes can post messages to it.
     */
    public static Handler getHandler(SystemSettingsActivity activity) {
        return activity.handler;
    }

    public static ConnectionManager getSyncManager(SystemSettingsActivity activity) {
        return activity.syncManager;
    }

    public static String callBuildServerModeText(SystemSettingsActivity activity) {
        return activity.buildServerModeText();
    }

    public static TextView getSwitchServerView(SystemSettingsActivity activity) {
        return activity.switchServerView;
    }

    public static void callSendCheckMessage(SystemSettingsActivity activity) {
        activity.sendCheckMessage();
    }

    /**
     * Posts message code 1 with arg1 set to 0 to the handler, which is a SettingsHandler bound to
     * this activity.
     */
    private void sendCheckMessage() {

        Message message = handler.obtainMessage(1);
        message.arg1 = 0;
        handler.sendMessage(message);

    }

    /**
     * Created during construction, before onCreate, so it is ready for any callback; it holds a
     * reference to this activity.
     */
    private Handler handler = new SettingsHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The builder wraps the settings layout with a title; views can be looked up only after
        // setContentView, otherwise findViewById returns null.
        PageLayoutBuilder builder = new PageLayoutBuilder(this);
        builder.setLayout(R.layout.setting_layout);// 设置主界面
        builder.setTitle(R.string.setting);
        setContentView(builder.build());

        recommendView = (TextView) findViewById(R.id.setting_lab_recommend);
        mmsView = (TextView) findViewById(R.id.setting_lab_mms);
        aboutView = (TextView) findViewById(R.id.setting_about);

        webView = (TextView) findViewById(R.id.setting_home_page);
        contactView = (TextView) findViewById(R.id.setting_lab_contact);

        // The download-client, call, assistant, traffic and display entries are not kept in
        // fields, so only their listeners are set.
        findViewById(R.id.setting_down_client).setOnClickListener(this);
        recommendView.setOnClickListener(this);
        mmsView.setOnClickListener(this);
        aboutView.setOnClickListener(this);
        webView.setOnClickListener(this);
        contactView.setOnClickListener(this);
        findViewById(R.id.setting_lab_call).setOnClickListener(this);
        findViewById(R.id.setting_lab_assistant).setOnClickListener(this);
        findViewById(R.id.setting_traffic_monitor).setOnClickListener(this);
        findViewById(R.id.setting_lab_display).setOnClickListener(this);

        accountStatusView = (TextView) findViewById(R.id.setting_account);
        accountView = (TextView) findViewById(R.id.setting_lab_account);
        accountView.setOnClickListener(this);
        accountStatusView.setOnClickListener(this);

        // 设置界面“顶部列表项目更新”
        updateView = (TextView) findViewById(R.id.setting_update);
        updateView.setOnClickListener(this);

        // Must exist before onResume, which registers this activity with it.
        syncManager = new ConnectionManager(this);
        syncManager.init();

        // Linear scan of the channel list; for example, channel 222003 matches the third entry so
        // the recommend entry is hidden, while any id not in the array leaves it visible.
        boolean invisible = false;
        for (long id : hiddenEntryIds) {
            if (DeviceInfo.getChannelId() == id) {
                invisible = true;
                break;
            }
        }
        if (invisible) {
            recommendView.setVisibility(View.GONE);
            findViewById(R.id.setting_lab_recommend_small_red_dot).setVisibility(View.GONE);
        }
    }

    /** 设置界面“并包模式项目”展示开关 */
    private void refreshPackageModeItem() {

        // Looks the view up on each call, attaches the listener, makes it visible and sets its
        // text; if there is no account the text becomes empty.
        packageModeView = (TextView) findViewById(R.id.setting_lab_package_mode);
        packageModeView.setOnClickListener(this);
        packageModeView.setVisibility(View.VISIBLE);
        packageModeView.setText(buildPackageModeText());
    }

    /** 设置界面“双发模式项目”展示开关 */
    private void refreshDoubleSendItem() {
        // Same steps as the package-mode item, using the double-send flag for the label.
        doubleSendView = (TextView) findViewById(R.id.setting_lab_double_send_mode);
        doubleSendView.setOnClickListener(this);
        doubleSendView.setVisibility(View.VISIBLE);
        doubleSendView.setText(buildDoubleSendText());
    }

    private String buildServerModeText() {
        // Reads the environment flag on each call, so the label reflects a switch made elsewhere.
        final boolean testing = EnvironmentConfig.isTestServer();
        return "点击可切换环境(当前:" + (testing ? "测试服务器" : "正式服务器") + ")";
    }

    /** 构造并包模式显示文字 */
    private String buildPackageModeText() {

        String value = "";
        // Without an account there is no mode to show, so an empty string is returned.
        AccountInfo account = AppContext.getInstance().getAccount();
        if (account == null) {
            return value;
        }

        final boolean open = account.isPackageMode();
        value = "点击切换并包模式(当前：" + (open ? "开启" : "关闭") + ")";

        return value;
    }

    /** 构造双发模式显示文字 */
    private String buildDoubleSendText() {
        String value = "";
        AccountInfo account = AppContext.getInstance().getAccount();
        if (account == null) {
            return value;
        }
        final boolean open = account.isDoubleSend();

        value = "点击切换双发模式(当前：" + (open ? "开启" : "关闭") + ")";
        return value;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the update entry each time the screen becomes visible, then listens for status
        // changes until onStop removes the same listener instance.
        refreshUpdateStatus();
        StatusManager.getInstance().addListener(statusListener);
    }

    /**
     * Kept in a field so that the instance removed in onStop is the one added in onStart.
     */
    StatusListener statusListener = new UpdateListener(this);

    @Override
    protected void onStop() {
        super.onStop();
        StatusManager.getInstance().removeListener(statusListener);
    }

    @Override
    protected void onPause() {
        // Dismissed here so the dialog does not outlive the visible screen; nothing here stops the
        // check itself.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Stops service status callbacks while paused; onResume registers again.
        syncManager.unregisterCallback(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks the manager active, registers this activity for onServiceStatus and passes a null
        // handler; the cast selects the Handler overload of setHandler.
        syncManager.setActive(true);
        syncManager.registerCallback(this);
        syncManager.setHandler((Handler) null);

        // Two separate login checks drive the two labels, so the labels can disagree.
        if (AppContext.getInstance().isLoggedIn()) {
            accountView.setText(R.string.setting_my_account);
        } else {
            accountView.setText(R.string.setting_qq_login);
        }

        if (LoginState.isLoggedIn()) {
            accountStatusView.setText(R.string.setting_account_status_logined);
        } else {
            accountStatusView.setText(R.string.setting_account_status_not_logined);
        }

        Logger.debug("settings", new Object[] {"onResume"});
    }

    @Override
    public void onClick(View v) {
        // 公共设置直接跳转
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.setting_lab_recommend:
                // 推荐软件
                intent.setClass(this, RecommendSoftwareActivity.class);
                startActivity(intent);
                break;

            case R.id.setting_lab_account:
                // 如果用户登录，则进入用户登录之后的详情；否则弹出提示框
                if (AppContext.getInstance().isLoggedIn()) {
                    intent.setClass(this, AccountDetailActivity.class);
                    intent.putExtra("ACCOUNT_FLAG", false);
                    startActivity(intent);
                } else {
                    showLogoutPrompt();
                }
                break;

            case R.id.setting_lab_contact:
                // 联系人管理
                intent.setClass(this, ContactSettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.setting_lab_mms:
                // 短信设置
                intent.setClass(this, MmsSettingsActivity.class);
                startActivity(intent);
                break;

            // Checks LoginState instead of AppContext and passes ACCOUNT_FLAG true, unlike the
            // branch above, which passes false.
            case R.id.setting_account:
                if (LoginState.isLoggedIn()) {
                    intent.setClass(this, AccountDetailActivity.class);
                    intent.putExtra("ACCOUNT_FLAG", true);
                    startActivity(intent);
                } else {
                    showLoginPrompt();
                }
                break;

            case R.id.setting_lab_call:
                // 通话设置
                startActivity(new Intent(this, CallSettingActivity.class));
                break;

            case R.id.setting_lab_display:
                // 显示设置
                intent.setClass(this, DisplaySettingActivity.class);
                startActivity(intent);
                break;

            case R.id.setting_lab_assistant:
                // 默认软件设置
                intent.setClass(this, PBDefaultActivity.class);
                startActivity(intent);
                break;

            case R.id.setting_update:
                // 当没有网络的情况提示用户不能升级
                if (!NetworkStateUtil.isNetworkConnected2()) {
                    StatReporter.showToastById(R.string.error_cannot_connect_to_server, Toast.LENGTH_SHORT);
                } else {
                    startUpdateCheck();
                }
                break;

            case R.id.setting_home_page:
                // 官方网站
                intent.setClass(this, MyWebView.class);
                intent.putExtra("url", DisplayUtils.getHomePageUrl());
                startActivity(intent);
                break;

            case R.id.setting_down_client:
                // 客户端下载页面
                intent.setClass(this, MyWebView.class);
                intent.putExtra("url", "http://phonebook.example/wap/update/Android43.html");
                startActivity(intent);
                break;

            case R.id.setting_about:

                intent.setClass(this, About.class);
                startActivity(intent);

                break;

            case R.id.setting_traffic_monitor:
                // 流量监控
                intent.setClass(this, TrafficStaticsActivity.class);
                startActivity(intent);
                break;
            // Reachable only after onPrepareOptionsMenu has attached the listener; the progress
            // dialog is shown before the logout thread starts so it covers the whole run.
            case R.id.setting_reset_server:
                DialogUtil.showProgressDialog(this, "切换服务器", "正在注销,请稍候...");

                Thread thread = new LogoutThread(this);

                thread.start();
                break;
            case R.id.setting_lab_package_mode:
                // Flips the stored flag and then refreshes the item; with no account the flag is
                // left unchanged and the label becomes empty.
                AccountInfo account = AppContext.getInstance().getAccount();
                if (account != null) {
                    final boolean open = account.isPackageMode();
                    // 切换并包模式
                    account.setPackageMode(!open);

                }
                refreshPackageModeItem();
                break;
            case R.id.setting_lab_double_send_mode:
                // Same toggle-then-refresh sequence as the package-mode branch, applied to the
                // double-send flag.
                AccountInfo mAccount = AppContext.getInstance().getAccount();
                if (mAccount != null) {
                    final boolean open = mAccount.isDoubleSend();
                    // 切换双发模式
                    mAccount.setDoubleSend(!open);
                }
                refreshDoubleSendItem();
                break;
            default:
                break;
        }

    }

    private void showLogoutPrompt() {
        DialogUtil.showMessageDialog(this, R.string.ok, R.string.system_complete_or_login_ok,
                R.string.dialog_login_confirm,
                R.string.dialog_login_cancel, new LogoutDialogListener(this));
    }

    private void showLoginPrompt() {
        DialogUtil.showMessageDialog(this, R.string.ok, R.string.system_incomplete_or_logout_ok,
                R.string.cancel,
                R.string.dialog_login_cancel, new LoginDialogListener(this));
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void startUpdateCheck() {
        // Shows a cancelable, indeterminate dialog; the listener receives the check result, and a
        // new LoadingStateManager replaces any earlier one in updateTask.
        progressDialog = ProgressDialog.show(this, "",
                MessageText.getCheckingUpdateText(),
                true, true);
        UpdateCheckListener listener = new UpdateCheckListener(this);

        updateTask = new LoadingStateManager(this);
        updateTask.checkUpdate(false, listener);
    }

    private void handleUpdateResult(int resultCode, boolean isUpdate,
            String version, String url, int isUpdateValue,
            int reserved, String checksum) {

        // Dismissed first so that every result code, including unknown ones, clears the dialog.
        this.dismissProgressDialog();

        switch (resultCode) {
            case resultFailed:
                StatReporter.showToastText(MessageText.getUpdateFailedText(), Toast.LENGTH_SHORT);
                break;
            // Success and retry both go on to applyUpdateAction; failure and cancellation only
            // show a toast; any other code does nothing more.
            case resultSuccess:
                this.applyUpdateAction(isUpdate, version, url, isUpdateValue, reserved, checksum);
                break;
            case resultRetry:
                this.applyUpdateAction(isUpdate, version, url, isUpdateValue, reserved, checksum);
                break;
            case resultCancelled:
                StatReporter.showToastText(MessageText.getUpdateCancelledText(), Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    private void applyUpdateAction(boolean isUpdate, String version,
            String url, int isUpdateValue, int reserved, String checksum) {

        // Only values 6 and 7 lead to an update. The checksum is handed to the task first, then
        // reserved picks the mode: 2 starts a non-forced update, 1 a forced one, and any other
        // value starts nothing. For example, 7 with reserved 1 sets force to true and starts the
        // update.
        switch (isUpdateValue) {
            case 6:
            case 7:
                this.updateTask.setChecksum(checksum);
                if (2 == reserved) {
                    this.updateTask.setForceUpdate(false);
                    this.updateTask.startUpdate(version, url);
                } else if (1 == reserved) {
                    this.updateTask.setForceUpdate(true);
                    this.updateTask.startUpdate(version, url);
                }
                break;
            default:
                break;
        }
    }

    private void refreshUpdateStatus() {
        // Guards against calls before onCreate has found the view.
        if (updateView != null) {

            ConfigStore pref = ConfigManager.getInstance().getPreferences();
            // 升级tabbar小红点显示
            boolean hasUpdate = pref
                    .getBoolean("UPDATE_HAS_UPDATE");
            Drawable redoot = null;
            if (hasUpdate) {
                String version = pref
                        .getString("UPDATE_SOFTUPDATEINFO_VERSION");
                // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to
                // its intrinsic size; without them the dot would have zero size.
                redoot = getResources().getDrawable(
                        R.drawable.common_list_red_dot);
                redoot.setBounds(0,
                        0,
                        redoot.getIntrinsicWidth(),
                        redoot.getIntrinsicHeight());
                updateView.setText(getString(R.string.setting_update_tip)
                        + version);
            } else {
                updateView.setText(getString(R.string.setting_update_normal));
            }
            // A null drawable removes the dot when no update is pending.
            updateView.setCompoundDrawables(null, null, redoot, null);

            // 记录查看升级提示的时间
            if (hasUpdate) {
                // Records when the pending-update dot was last seen, only while an update is
                // flagged.
                pref.putLong("UPDATE_TAB_POINT_SEE_TIME",
                        System.currentTimeMillis());
            }
        }
    }

    private void showUpdateVersion(String version) {
        if (updateView != null) {
            ConfigStore pref = ConfigManager.getInstance().getPreferences();
            String currentVersion = pref
                    .getString("UPDATE_SOFTUPDATEINFO_VERSION");
            // Formats the stored version into the current-version string, then appends the given
            // version in parentheses; stored 2.0 with version 2.1 gives the formatted text
            // followed by (2.1).
            updateView.setText(getString(R.string.setting_update_current,
                    currentVersion) + "(" + version + ")");
        }
    }

    /**
     * Service状态回调
     */
    @Override
    public void onServiceStatus(int status) {
        // Only a status equal to the manager's current state code posts empty message 114 to the
        // handler; other statuses are ignored.
        if (status == syncManager.getState().getCode()) {
            handler.sendEmptyMessage(114);
        }
    }

    /**
     * Counts options-menu preparations toward revealing the server switch.
     */
    private int clickCount = 0;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // On the eighth call the switch entry is shown with its label and the count resets, so it
        // is set up again at the sixteenth call, the twenty-fourth, and so on.
        clickCount++;
        if (clickCount >= 8) {
            switchServerView = (TextView) findViewById(R.id.setting_reset_server);
            switchServerView.setOnClickListener(this);
            switchServerView.setVisibility(View.VISIBLE);
            switchServerView.setText(buildServerModeText());
            clickCount = 0;
        }
        return super.onPrepareOptionsMenu(menu);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = super.onCreateOptionsMenu(menu);

        return ret;
    }
}
