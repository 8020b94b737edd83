/*
 * Builds the main settings screen, whose rows each open a sub-settings activity or an account
 * flow, plus one row that checks for, downloads and installs a newer app version. onCreate builds
 * the views, subscribes to four global event names and sets the update row's text. onStart and
 * onResume refresh row text and arrows from preferences and account state, and onPause, onStop and
 * onDestroy detach the listeners again. Update progress arrives through EventCenter events, the
 * UpdateDownloader callback and CloudUpdateManager callbacks. These are turned into message codes
 * on the shared handler or into tasks run on the UI thread. The public static methods at the end
 * give helper classes that hold this activity access to its private state and methods.
 */
package com.tencent.qqphonebook.ui.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.customcall.CallSettingActivity;
import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;
import com.tencent.qqphonebook.views.otherview.DisplayPhoto;

import unnamed.MicroMsgEngine;
import unnamed.AdController;
import unnamed.AppContext;
import unnamed.AvatarUploader;
import unnamed.StatusCheckTask;
import unnamed.CacheDialogListener;
import unnamed.CacheInfoTask;
import unnamed.ChildViewUtils;
import unnamed.ConfigManager;
import unnamed.PhoneFormatter;
import unnamed.DialogUtil;
import unnamed.AccountInfo;
import unnamed.ActivityLauncher;
import unnamed.ResourceListener;
import unnamed.UpdateDialogListener;
import unnamed.DualSimSettings;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.FontScaleConfig;
import unnamed.FullScreenDialogBuilder;
import unnamed.ActivateQxinListener;
import unnamed.DismissListener;
import unnamed.InstallPromptListener;
import unnamed.ItemChangeListener;
import unnamed.Logger;
import unnamed.CloudUpdateManager;
import unnamed.NetworkStateUtil;
import unnamed.SettingCancelListener;
import unnamed.NotificationHelper;
import unnamed.ConfigStore;
import unnamed.SecondaryTextUpdater;
import unnamed.SettingRunnable;
import unnamed.ServiceLocator;
import unnamed.SettingEventListener;
import unnamed.MainSettingHandler;
import unnamed.DualSimManager;
import unnamed.UpdateDownloader;
import unnamed.StringResources;
import unnamed.StringUtils;
import unnamed.AppRuntime;
import unnamed.ThemeChangeTask;
import unnamed.InviteClickListener;
import unnamed.ToastUtils;
import unnamed.ToolItemData;
import unnamed.SettingDataListener;
import unnamed.UpgradeDialogListener;
import unnamed.UpdateEventRunnable;
import unnamed.UpdateListener;
import unnamed.UpdateInfoHelper;
import unnamed.SettingUpdateTask;
import unnamed.UpdateManager;
import unnamed.ConditionalRefreshTask;
import unnamed.DownloadPromptListener;

/**
 * Acts as the click listener for every settings row, as the ItemChangeListener for the
 * AdController it owns, and as the EventCenter listener for the names in eventNames.
 */
public class MainSettingActivity extends BaseActivity implements View.OnClickListener, ItemChangeListener, EventListener {
    /**
     * Stays null until countSecretTap has run eight times and reveals the hidden row.
     */
    SettingItemOneLine secretItem;
    /**
     * Assigned only on dual-SIM devices, so it stays null elsewhere; refreshSwitches checks for
     * that.
     */
    SettingItemOneLine dualItem;
    /**
     * Shows either the plain check-for-update text or the new version with an arrow;
     * refreshUpdateItemState and updateVersionText both rewrite it.
     */
    SettingItemOneLine updateItem;
    ScrollView scrollView;
    LinearLayout contentLayout;
    /**
     * Created on the first showProgressDialog call and reused after that, so at most one spinner
     * exists per activity.
     */
    ProgressDialog progressDialog;
    DisplayPhoto photoView;

    SettingItemOneLine aboutItem;
    /**
     * Font scale last applied to the rows; 0 means no scale has been read yet. onStart compares it
     * with the current scale to decide whether the rows must be refreshed.
     */
    float cachedScale = 0F;
    /**
     * Has to be set through setCacheStats before showCacheSizeDialog runs, because that method
     * reads it without a null check.
     */
    private UpdateInfoHelper cacheStats;
    /**
     * Created on the first update-row tap in checkUpdate. dispatchDownloadResult and
     * showUpdatePrompt use it directly, so they must only run after such a check has started.
     */
    private CloudUpdateManager updateManager;

    private final int zeroCode = 0;
    private final int oneCode = 1;
    private final int twoCode = 2;
    private final int threeCode = 3;
    private final int fourCode = 4;
    private final int fiveCode = 5;
    private final int sixCode = 6;

    /**
     * Read and written only through getLastCheckTime and setLastCheckTime.
     */
    private long m_lLastTime = 0;
    /**
     * Created and started in initViews, registered with this activity in onResume and unregistered
     * in onPause, so it only reports item changes while the screen is in front.
     */
    private AdController listenerHub;
    /**
     * Holds the notice-seen and dual-SIM flags that refreshSwitches turns into row arrows.
     */
    private DualSimSettings settingFlags;
    /**
     * The same array is passed to addListener in onCreate and to removeListener in onDestroy, and
     * onEvent branches on each of these four names.
     */
    private final String[] eventNames = {
        "globalevent_qxin",
        "globalevent_theme",
        "update_event",
        "qqphonebook.updateEngineItemRedPointFlag"
    };
    private final long[] eventIds = {221002, 221004, 222003, 870724};

    /**
     * Each send helper below posts a bare code on the handler. This one posts selectSimOne (1) and
     * is reached from outside through invokeSendSelectSimOne.
     */
    private void sendSelectSimOne() {
        Message msg = handler.obtainMessage(selectSimOne);
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    /**
     * Posts updateOk (5), the same code sendDelayedMessage uses for hint 0, but without the delay.
     */
    private void sendUpdateOk() {
        Message msg = handler.obtainMessage(updateOk);
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    /**
     * Posts noUpdate (6) at once.
     */
    private void sendNoUpdate() {
        Message msg = handler.obtainMessage(noUpdate);
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    /**
     * Posts checkUpdate (4); checkUpdateAndPrompt sends it whenever no download is running.
     */
    private void sendCheckUpdate() {
        Message msg = handler.obtainMessage(checkUpdate);
        msg.arg1 = 0;
        handler.sendMessage(msg);
    }

    /**
     * All the send helpers above post through this handler with arg1 set to 0.
     */
    private final Handler handler = new MainSettingHandler(this);
    /**
     * The order matters: the views must exist before the event listener can trigger UI work, and
     * before refreshUpdateItemState reads updateItem.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createContentView();
        initViews();
        ((EventCenter) ServiceLocator.getService("EventCenter"))
        .addListener(this, eventNames);
        refreshUpdateItemState();
    }

    /**
     * Wraps the settings layout in a full-screen shell with a title and a right-hand button, whose
     * clicks InviteClickListener handles.
     */
    private void createContentView() {
        FullScreenDialogBuilder fsDialog = new FullScreenDialogBuilder(this);
        fsDialog.setContentLayout(2130903223);
        fsDialog.setTitleRes(2131165786);
        fsDialog.setRightButton(true, getResources().getDrawable(2130838391), new InviteClickListener(this));
        setContentView(fsDialog.build());
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops EventCenter from calling into a destroyed activity. The
        // downloader callback is removed here as well as in onStop.
        super.onDestroy();
        ((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(
            eventNames, this);
        UpdateDownloader.getInstance().removeCallback(updateListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When the activity is reused, the new intent may come from the update notification, so
        // its extras are checked the same way as the launch intent's.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Returns true only when UpdateDownloader already has a download running; it then shows a
     * progress dialog at the current percentage. Otherwise it posts the checkUpdate code and
     * returns false, and checkUpdate takes that as the cue to start a new check.
     */
    private boolean checkUpdateAndPrompt() {
        boolean resultOfIsSpaceEnough = false;
        boolean isCurrentUpdating = false;

        // Despite its name, this holds whether UpdateDownloader reports a download in progress.
        boolean isSdcardExists = UpdateDownloader.getInstance().isDownloading();

        if (!isSdcardExists) {
            sendCheckUpdate();
            resultOfIsSpaceEnough = false;
            return resultOfIsSpaceEnough;
        } else {
            isCurrentUpdating = true;
        }

        // 如果正在下载新版，弹出提示对话框
        if (isCurrentUpdating) {
            DialogUtil.showProgressDialog(this, AppContext.context.getString(2131166262),
                         "", 2131166263,
                         2131166264, new UpdateDialogListener(this));
            // The ratio is scaled to a percentage and the int cast truncates it. For example, if
            // calcProgressRatio returns 0.257, the dialog shows 25.
            DialogUtil
            .setProgress(((int) (NotificationHelper.calcProgressRatio(UpdateDownloader
                            .getInstance().getSavedSize((String) null),
                            UpdateDownloader.getInstance().getTotalSize((String) null))
                       * 100f)));
            resultOfIsSpaceEnough = true;
        }

        return resultOfIsSpaceEnough;

    }

    /**
     * Acts only when the extras carry the boolean "from_upate_notify" set to true (spelled as the
     * key is). A null intent or one without extras is ignored.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().getBoolean("from_upate_notify")) {
            checkUpdateAndPrompt();
        }
    }

    /**
     * Looks up each row in contentLayout and makes this activity its click listener. The layout
     * must contain every one of these ids, because setOnClickListener is called without null
     * checks.
     */
    private void initViews() {
        scrollView = (ScrollView) findViewById(R.id.setting_scrollview);
        contentLayout = (LinearLayout) findViewById(R.id.setting_container_layout);
        //联系人
        View onLine = contentLayout.findViewById(R.id.item_msg_contacts_setting);
        onLine.setOnClickListener(this);
        //短信
        onLine = contentLayout.findViewById(R.id.item_msg_msg_setting);
        onLine.setOnClickListener(this);
        //电话
        callItem = (SettingItemOneLine) contentLayout.findViewById(R.id.item_msg_call_setting);
        callItem.setOnClickListener(this);
        //显示
        onLine = contentLayout.findViewById(R.id.item_msg_display_setting);
        onLine.setOnClickListener(this);

        // 个人名片
        onLine = contentLayout
                 .findViewById(R.id.item_msg_myinfo_contacts_setting);
        onLine.setOnClickListener(this);

        // 手机账号
        phoneAccountItem = (SettingItemOneLine) contentLayout
                           .findViewById(R.id.phone_account_setting_item);
        phoneAccountItem.setOnClickListener(this);

        qqAccountItem = (SettingItemOneLine) contentLayout
                        .findViewById(R.id.qq_account_setting_item);
        qqAccountItem.setOnClickListener(this);

        // 检查新版本
        updateItem = (SettingItemOneLine) contentLayout
                     .findViewById(R.id.item_msg_update_setting);
        updateItem.setOnClickListener(this);
        // 公告
        noticeItem = (SettingItemOneLine) contentLayout
                     .findViewById(R.id.item_msg_notice_setting);
        noticeItem.setOnClickListener(this);

        // 关于
        aboutItem = (SettingItemOneLine) contentLayout
                    .findViewById(R.id.item_msg_about_setting);
        aboutItem.setOnClickListener(this);

        // 主题
        themeItem = (SettingItemOneLine) contentLayout
                    .findViewById(R.id.item_msg_theme_setting);
        themeItem.setOnClickListener(this);

        onLine = contentLayout
                 .findViewById(R.id.get_phone_account_setting_item);
        onLine.setOnClickListener(this);

        photoView = (DisplayPhoto) contentLayout
                    .findViewById(R.id.myauatr_photo_img);

        // If no stored avatar blob exists, the photo view is left as the layout defines it.
        AvatarUploader photoEntity = new AvatarUploader();
        byte[] buffer = photoEntity.loadSelfBlob();
        if (buffer != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            photoView.setDisplayPhoto(bitmap);
        }


        // The dual-SIM row is made visible and clickable only here, so on single-SIM devices it
        // never takes clicks.
        if (DualSimManager.getInstance().isDualSim()) {
            dualItem = (SettingItemOneLine) contentLayout
                       .findViewById(R.id.item_msg_dual_setting);
            dualItem.setVisibility(View.VISIBLE);
            dualItem.setOnClickListener(this);
        }

        // Started here; onResume later registers this activity with it and onPause unregisters it.
        listenerHub = new AdController(this);
        listenerHub.start();
        settingFlags = new DualSimSettings();
        // The scale is cached only when font scaling is enabled; otherwise cachedScale keeps its
        // initial 0.
        if (FontScaleConfig.getInstance().enabled) {
            cachedScale = FontScaleConfig.getInstance().getFontScale();
        }
        // Runs last so that every row exists before checkUpdateAndPrompt can open a dialog from a
        // notification launch.
        handleIntent(getIntent());
    }

    /**
     * An arrow marks something not yet looked at. The notice arrow goes once markNoticeSeen has
     * run in onClick, and the dual-SIM row is skipped when it was never assigned.
     */
    private void refreshSwitches() {
        // 公告
        if (settingFlags.isNoticeSeen()) {
            noticeItem.removeArrow();
        } else {
            noticeItem.showArrow();
        }
        // 双卡设置
        if (dualItem != null) {
            if (settingFlags.isDualSimEnabled()) {
                dualItem.removeArrow();
            } else {
                dualItem.showArrow();
            }
        }
    }

    @Override
    protected void onPause() {
        // Closes any open spinner so it is not left over the paused screen, then stops the
        // AdController callbacks until onResume.
        dismissProgress();
        listenerHub.unregister(this);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the rows only when scaling is enabled and the scale has changed. For example,
        // if 1.0 is cached and the current scale is 1.15, the rows are refreshed and 1.15 is
        // cached.
        if (cachedScale != FontScaleConfig.getInstance().getFontScale()
                && FontScaleConfig.getInstance().enabled) {
            cachedScale = FontScaleConfig.getInstance().getFontScale();
            ChildViewUtils.refreshItemStates(contentLayout);
        }
        refreshSwitches();

        // The progress callback is attached only while a download is running; onStop removes it.
        if (UpdateDownloader.getInstance().isDownloading()) {
            UpdateDownloader.getInstance().setCallback(updateListener);
        }
        refreshUpdateItemState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UpdateDownloader.getInstance().removeCallback(updateListener);
    }

    /**
     * Counts options-menu preparations toward revealing the hidden setting.
     */
    private int tapCount = 0;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        countSecretTap();
        return super.onPrepareOptionsMenu(menu);
    }

    // 菜单打开满8次后显示隐藏的设置项
    private void countSecretTap() {
        // Pre-increment, so the eighth call reveals the row. The counter then resets, so later
        // calls show it again every eight calls.
        if (++tapCount >= 8) {
            secretItem = (SettingItemOneLine) this
                         .findViewById(R.id.item_msg_secrete_setting);
            secretItem.setOnClickListener(this);
            secretItem.setVisibility(android.view.View.VISIBLE);
            tapCount = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // One shared intent serves most cases; the call and theme rows build their own intents.
        Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.item_msg_contacts_setting:
            intent.setClass(this, ContactSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_msg_msg_setting:
            intent.setClass(this, MmsSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_msg_call_setting:
            Intent i = new Intent(MainSettingActivity.this, CallSettingActivity.class);
            startActivity(i);
            break;

        case R.id.item_msg_display_setting:
            intent.setClass(this, DisplaySettingActivity.class);
            startActivity(intent);
            break;

        case R.id.item_msg_dual_setting:
            intent.setClass(this, DualSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_msg_notice_setting:
            // Marked seen before the launch so that refreshSwitches, run from onStart on return,
            // removes the notice arrow.
            settingFlags.markNoticeSeen();
            intent.setClass(this, MyWebView.class);
            String url;
            // The page address carries the running version name; it is logged, then passed as
            // "url" along with type 0.
            url = "http://notice.example/wap/android_notice.jsp?version=QQ通讯录"
                  + AppContext.getVersionName()
                  + "(Android)";
            Logger.debug("MainSettingActivity", url);
            intent.putExtra("url", url);
            intent.putExtra("type", 0);
            startActivity(intent);
            break;
        case R.id.item_msg_about_setting:
            intent.setClass(this, AboutSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_msg_update_setting:
            checkUpdate();
            break;
        case R.id.item_msg_secrete_setting:
            intent.setClass(this, SecretSettingActivity.class);
            startActivity(intent);
            break;
        case R.id.item_msg_theme_setting:
            startActivity(new Intent(this, TestThemeActivity.class));
            break;
        case R.id.item_msg_myinfo_contacts_setting:
            startActivity(new Intent(this, PersonalCardEditActivity.class));
            break;
        case R.id.phone_account_setting_item:
        {
            // An unbound engine gets the activation prompt. Otherwise AccountSettingActivity opens
            // with ACCOUNT_FLAG false; the other account row passes true, so the flag tells that
            // activity which account to show.
            if (!MicroMsgEngine.getInstance().isBound()) {
                showAccountPrompt();
            } else {
                intent.setClass(this, AccountSettingActivity.class);
                intent.putExtra("ACCOUNT_FLAG", false);
                startActivity(intent);
            }
        }
        break;

        case R.id.qq_account_setting_item:
        {
            if (AccountInfo.getInstance().isQQLoggedIn()) {
                intent.setClass(this, AccountSettingActivity.class);
                intent.putExtra("ACCOUNT_FLAG", true);
                startActivity(intent);
            } else {
                // When not logged in, the login flow is started with the argument 1 instead of the
                // account screen.
                ActivityLauncher.startQQLogin(this, 1);
            }
        }
        break;
        default:
            break;
        }
    }

    /**
     * With no network it only shows a toast. If a download is running, checkUpdateAndPrompt shows
     * its progress and nothing else happens. Otherwise it goes through requestUpdateCheck when
     * UpdateManager reports the main app is not installed, or shows a spinner when it is. In both
     * of these cases it then starts a CloudUpdateManager check with a new SettingDataListener.
     */
    private void checkUpdate() {

        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
        } else {
            if (!checkUpdateAndPrompt()) {
                if (!UpdateManager.isMainAppInstalled()) {
                    requestUpdateCheck();
                } else {
                    showProgressDialog(null, this.getString(2131165800), true, false);
                }
                // 检查更新
                SettingDataListener listener = new SettingDataListener(this);
                // The manager and its UpdateListener callback are set up once and reused on later
                // taps.
                if (updateManager == null) {
                    updateManager = new CloudUpdateManager(this);
                    updateManager
                    .setCallback(new UpdateListener(
                        this));
                }
                updateManager.checkUpdate(false, listener);
            }
        }
    }

    /**
     * Branches on UpdateManager's status code: 5, 3 and 4 each show a toast or a dialog and
     * return. Any other status clears the two flags and starts a fresh check. A missing network
     * stops it with a toast after the two flags have been set.
     */
    private void requestUpdateCheck() {
        UpdateManager.getInstance().setUserTriggered(true);
        UpdateManager.getInstance().setPopupShowing(false);
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastWithDuration(getString(2131167520), Toast.LENGTH_SHORT);
            return;
        }
        // Status 5 shows a toast when no popup is flagged, and otherwise a dialog whose cancel is
        // handled by SettingCancelListener.
        if (5 == UpdateManager.getInstance().getUpdateStatus()) {
            if (!UpdateManager.getInstance().isPopupShowing()) {
                Toast.makeText(AppContext.context, getResources().getString(2131167519), Toast.LENGTH_SHORT).show();
            } else {
                DialogUtil.showButtonDialog(this, getResources().getString(2131166162), getResources().getString(2131167521), getResources().getString(2131166247), null, new SettingCancelListener(this, null), null, true);
            }
            return;
        }

        // Status 3 shows the stored update message, or a default string when it is null, with
        // InstallPromptListener as the positive handler.
        if (3 == UpdateManager.getInstance().getUpdateStatus()) {
            String message = UpdateManager.getInstance().getUpdateMessage();
            if (null == message) {
                message = getResources().getString(2131167522);
            }
            int sysType = UpdateManager.getInstance().getPackVersion();
            // For pack version 1, auto-dismiss is turned off just for this dialog and set back to
            // true right after. That dialog also gets no negative label and false as its last
            // argument.
            if (1 == sysType) {
                DialogUtil.setAutoDismiss(false);
            }
            DialogUtil.showButtonDialog(this, getResources().getString(2131166162),
                          message, (1 == sysType) ? null
                          : getResources().getString(2131166259),
                          getResources().getString(2131167523), new InstallPromptListener(this, null), new DismissListener(this, sysType),
                          !(1 == sysType));
            if (1 == sysType) {
                DialogUtil.setAutoDismiss(true);
            }
            // Records that the install tip has been shown.
            UpdateManager.getInstance().setInstallTipsFlag(true);
            return;
        }
        // Status 4 offers the download, with the stored message or a default, through
        // DownloadPromptListener.
        if (4 == UpdateManager.getInstance().getUpdateStatus()) {
            String message = UpdateManager.getInstance().getUpdateMessage();
            if (null == message) {
                message = getResources().getString(2131167524);
            }
            DialogUtil.showButtonDialog(this, getString(2131166162), message, getResources().getString(2131166259), getResources().getString(2131167517), new DownloadPromptListener(this, null), null, true);
            return;
        }

        // Both flags are cleared before a new check, so the result is not treated as a
        // user-triggered popup.
        UpdateManager.getInstance().setPopupShowing(false);
        UpdateManager.getInstance().setUserTriggered(false);

        // The spinner appears only when UpdateManager accepts the check request.
        if (UpdateManager.getInstance().checkUpdate(0)) {
            showProgressDialog(null, this.getString(2131165800), true, false);

        }
    }

    private void loadCacheInfo() {
        AppRuntime.getCoreConfig().execute(new CacheInfoTask(this));
    }

    /**
     * Does nothing but log when a popup is already flagged. Otherwise it shows the install dialog
     * with the stored message, or a default string when the message is null.
     */
    private void handleInstallMessage(int hint) {
        if (true == UpdateManager.getInstance().isPopupShowing()) {
            Logger.error("update", "AboutActivity_handleInstallMsgCode_autoUpate_return");
        } else {
            String message = UpdateManager.getInstance().getUpdateMessage();
            if (null == message) {
                message = getResources().getString(2131167522);
            }
            DialogUtil.showButtonDialog(this, getResources().getString(2131166162), "" + message,
                          getResources().getString(2131166259), getResources().getString(2131167523),
                          new InstallPromptListener(this, null), null, true);
        }
    }

    private void sendDelayedMessage(int hint) {
        // Posts the event handling 1500 ms later on the activity's handler: hint 0 (an update is
        // offered) as updateOk, any other hint as noUpdate.
        handler.sendEmptyMessageDelayed(0 == hint ? updateOk : noUpdate, 1500);
    }

    /**
     * Adds up the sizes of the caches whose flags are set and joins their labels with "/". The
     * total is then divided by 1024 and shown in a detail dialog that CacheDialogListener handles.
     */
    private void showCacheSizeDialog() {
        boolean canCleanRuleStore = cacheStats.hasNldb();
        boolean canCleanNldb = cacheStats.hasRuleStore();
        boolean canCleanYd = cacheStats.hasYd();
        long sizeOfMmsCache = cacheStats.getNldbSize();
        long sizeOfRuleStoreCache = cacheStats.getRuleStoreSize();
        long sizeOfYdCache = cacheStats.getYdSize();
        String typeList = "";
        long totalSize = 0;

        if (canCleanRuleStore) {
            totalSize += sizeOfMmsCache;
            typeList += getString(2131166235);
        }
        if (canCleanNldb) {
            totalSize += sizeOfRuleStoreCache;
            // A separator is added only when a label already precedes, so the first and third
            // flags alone give "A/C".
            if (!StringUtils.isEmpty(typeList)) {
                typeList += "/";
            }
            typeList += getString(2131166233);
        }
        if (canCleanYd) {
            totalSize += sizeOfYdCache;
            if (!StringUtils.isEmpty(typeList)) {
                typeList += "/";
            }
            typeList += getString(2131166234);
        }

        // The long division truncates before Math.round, and the result is never below 1. For
        // example, a sum of 3000 gives 2, and a sum of 500 gives 0, which is raised to 1.
        totalSize = Math.max(Math.round(totalSize / 1024L), 1);
        final String sizeHfix = getString(2131165873, Long.toString(totalSize));
        final String typeHfix = typeList + getString(2131166236);

        final CacheDialogListener dlgListener = new CacheDialogListener(this);

        // The dialog is skipped entirely while UpdateManager reports it is busy.
        if (!(UpdateManager.getInstance().isBusy())) {
            DialogUtil
            .showDetailDialog(this,
               getString(2131166232),
               typeHfix, getString(2131165863),
               sizeHfix, 2131165865,
               2131165862, dlgListener, false);
        }
    }

    /**
     * Needs a network. It shows a non-cancelable spinner and runs StatusCheckTask on the core
     * executor.
     */
    private void startCleanup() {
        if (!NetworkStateUtil.isNetworkConnected2()) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
        } else {
            showProgressDialog(null, StringResources.getCleaningText(), true, false);
            AppRuntime.getCoreConfig()
            .execute(new StatusCheckTask(this));
        }

    }

    /**
     * When the status is 2 and UpdateManager is not busy, it only marks an install as pending and
     * shows a toast. Otherwise it records the update time and offers the download dialog with the
     * stored message or a default string.
     */
    private void showInstallDialog() {

        if ((UpdateManager.getInstance().getUpdateStatus() == 2)
                && !UpdateManager.getInstance().isBusy()) {
            UpdateManager.getInstance().markPendingInstall();
            ToastUtils.showToastWithDuration(getString(2131167534), Toast.LENGTH_SHORT);
        } else {
            UpdateManager.getInstance().recordUpdateTime();
            String message = UpdateManager.getInstance().getUpdateMessage();
            if (null == message) {
                message = getResources().getString(2131167524);
            }
            DialogUtil.showButtonDialog(this, getString(2131166162), message, getResources().getString(2131166259), getResources().getString(2131167517), new DownloadPromptListener(this, null), null, true);
        }
    }

    /**
     * Hands the update data to SettingUpdateTask on the core executor instead of the UI thread.
     */
    private void postUpdateInfo(ToolItemData info) {
        AppRuntime.getCoreConfig().execute(
        new SettingUpdateTask(this, info));
    }

    /**
     * Public and callable from any thread: it computes two flags and hands the UI work to
     * ConditionalRefreshTask on the UI thread. entry 0 sets the first flag, and resultCode 0 or 4
     * sets the second; for example, entry 2 with resultCode 4 gives true and false.
     */
    public void handleUpdateResult(int entry, ToolItemData info) {
        final boolean isMunual = (entry == 0);
        final boolean bHasUpdate = ((info.resultCode == 0) || (info.resultCode == 4));
        runOnUiThread(new ConditionalRefreshTask(this, bHasUpdate, isMunual,
                                 info));
    }

    /**
     * Offers a two-item list dialog; UpgradeDialogListener receives the choice together with the
     * update data.
     */
    private void showUpdateChoice(ToolItemData updateInfo) {
        String[] items = new String[]{getString(2131166157),
                                      getString(2131166158)};
        DialogUtil
        .showListDialog(this, getString(2131166156), items,
           new UpgradeDialogListener(this, updateInfo));
    }

    /**
     * Does nothing when no dialog was created or it is not showing, and any exception from dismiss
     * is caught and ignored, so lifecycle callers like onPause never see it.
     */
    private void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Reuses the single spinner dialog, so each call replaces the title, message and flags of the
     * previous one before showing it.
     */
    private void showProgressDialog(CharSequence title, CharSequence message, boolean indeterminate, boolean cancelable) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(indeterminate);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    /**
     * Always closes the spinner first. Codes 0 and 1 go to showUpdatePrompt, 2 and 3 show the
     * network-error and storage-full toasts, 4 opens the download dialog, and any other code is
     * ignored.
     */
    private void dispatchDownloadResult(int resultCode, boolean hasNewVersion,
                                        String version, String desc, int channelSelect, int commonChannelSelect,
                                        String googleLink, String commonLink, String plink, long fileSize, String md5) {
        dismissProgress();
        switch (resultCode) {
        case 0:
            showUpdatePrompt(hasNewVersion, version, desc, channelSelect,
                             commonChannelSelect, googleLink, commonLink, plink);
            break;
        case 1:
            showUpdatePrompt(hasNewVersion, version, desc, channelSelect,
                             commonChannelSelect, googleLink, commonLink, plink);
            break;
        case 2:
            ToastUtils.showToastWithDuration(StringResources.getNetworkErrorText(), Toast.LENGTH_SHORT);
            break;
        case 3:
            ToastUtils.showToastWithDuration(StringResources.getStorageFullText(), Toast.LENGTH_SHORT);
            break;
        case 4:
            updateManager.showDownloadDialog(version, desc, fileSize, md5);
            break;
        default:
            break;
        }
    }

    /**
     * Only channel 6 or 7 stores the three download URLs; any other channel returns without a
     * dialog. After that, commonChannelSelect 2 turns auto-check off and 1 turns it on, both
     * before the retry dialog. Any other value leaves the URLs set but shows nothing.
     */
    private void showUpdatePrompt(boolean hasNewVersion, String version, String desc, int channelSelect, int commonChannelSelect, String googleLink, String commonLink, String plink) {

        switch (channelSelect) {
        case 6:
        case 7:
            updateManager.setUpdateUrl(googleLink);
            updateManager.setFallbackUrl(commonLink);
            updateManager.setCachedUrl(plink);
            break;
        default:
            return;
        }
        if (2 == commonChannelSelect) {
            updateManager.setAutoCheck(false);
            updateManager.showRetryDialog(version, desc);
        } else if (1 == commonChannelSelect) {
            updateManager.setAutoCheck(true);
            updateManager.showRetryDialog(version, desc);
        }
    }

    /**
     * The row shows the new-version text and an arrow in two cases. One is when the stored
     * UPDATE_HAS_UPDATE flag is set and the offered version differs from the installed one. The
     * other is when the main app is not installed and UpdateManager holds a valid version. For
     * example, a set flag with "5.1" offered while "5.0" is installed shows the text followed by
     * 5.1, with an arrow.
     */
    private void refreshUpdateItemState() {
        if (updateItem != null) {
            ConfigStore prefs = ConfigManager.getInstance()
                                .getPreferences();
            boolean hasUpdate = prefs.getBoolean("UPDATE_HAS_UPDATE");
            String updateVersion = CloudUpdateManager.getSoftVersion();
            if ((hasUpdate && !isCurrentVersion(updateVersion))
                    || (!UpdateManager.isMainAppInstalled()
                        && UpdateManager.getInstance().hasValidVersion())) {
                updateItem.setPrimaryText(getString(2131165868) + updateVersion);
                updateItem.showArrow();
            } else {
                updateItem
                .setPrimaryText(getString(2131165866));
                updateItem.removeArrow();
            }

            // The time of seeing the red dot is written whenever the flag is set, even if the
            // offered version turns out to be the installed one.
            if (hasUpdate) {
                // 记录看到更新红点的时间
                prefs.putLong("UPDATE_TAB_POINT_SEE_TIME",
                        System.currentTimeMillis());
            }
        }
    }

    /**
     * Returns false for a null version and when the package lookup fails. Otherwise it compares
     * the strings exactly, so "5.0" and "5.0.0" count as different.
     */
    private boolean isCurrentVersion(String updateVersion) {
        String currentVersion = null;
        if (updateVersion != null) {
            try {
                currentVersion = this.getPackageManager().getPackageInfo(
                                     this.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            if (currentVersion != null
                    && currentVersion.equals(updateVersion)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the version name with the given version in parentheses and drops the arrow, so the row
     * no longer looks actionable.
     */
    private void updateVersionText(String version) {
        if (updateItem != null) {
            String versionName = CloudUpdateManager.getSoftVersion();
            updateItem.setPrimaryText(getString(
                                          2131165874, versionName)
                                      + "(" + version + ")");
            updateItem.removeArrow();
        }
    }

    /**
     * This same instance is passed to setCallback and removeCallback, so it must not be replaced
     * while a download callback is attached.
     */
    public ResourceListener updateListener = new SettingEventListener(
        this);

    @Override
    public void onItemChanged(int p) {
        if (p == listenerHub.getCurrentItem().getId()) {
            handler.sendEmptyMessage(114);
        }
    }

    SettingItemOneLine noticeItem;
    SettingItemOneLine callItem;
    SettingItemOneLine themeItem;
    SettingItemOneLine qqAccountItem;
    public SettingItemOneLine phoneAccountItem;

    @Override
    public void onEvent(String eventName, int hint, int arg1, int arg2, Object obj) {

        if ("globalevent_theme".equals(eventName)) {
            runOnUiThread(new ThemeChangeTask(this));
        } else if ("globalevent_qxin".equals(eventName)) {
            // Other hints on this event are ignored.
            if (hint == 5) {
                runOnUiThread(new SecondaryTextUpdater(this));
            }
        } else if ("update_event".equals(eventName)) {
            // Hint 2 shows the install dialog at once. Any other hint schedules the delayed
            // handler message and clears the popup and user-trigger flags so the next check starts
            // fresh.
            if (2 == hint) {
                handleInstallMessage(hint);
            } else {
                sendDelayedMessage(hint);

                // 重置内部控制变量
                UpdateManager.getInstance().setPopupShowing(false);
                UpdateManager.getInstance().setUserTriggered(false);
            }
        } else if ("qqphonebook.updateEngineItemRedPointFlag"
                   .equals(eventName)) {
            runOnUiThread(new SettingRunnable(this));
        }
    }

    public void onThemeChange() {
        long timeStart = System.currentTimeMillis(), timeNow;
        timeNow = System.currentTimeMillis();
        Logger.debug("onThemeChange", getClass().getName() + " time=" + (timeNow - timeStart));
    }

    /**
     * Asks the user to activate the account service; ActivateQxinListener handles the answer.
     */
    private void showAccountPrompt() {
        DialogUtil.showMessageDialog(this, 2131166198, 2131165988, 2131167119, 2131166259, new ActivateQxinListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        listenerHub.setActive(true);
        listenerHub.register(this);
        listenerHub.setHandler((Handler)null);

        if (MicroMsgEngine.getInstance().isBound()) {

            String username = PhoneFormatter.formatId(AccountInfo.getInstance().getPhoneAccount(), true);

            phoneAccountItem.setSecondaryText(username);

        } else {
            phoneAccountItem.setSecondaryText(getString(2131166636));
        }

        if (AccountInfo.getInstance().isQQLoggedIn()) {
            String qqNum = AccountInfo
                           .getInstance().getQQNumber();
            qqAccountItem.setSecondaryText(qqNum);
        } else {
            qqAccountItem.setSecondaryText(getString(2131166636));
        }
        refreshUpdateItemState();

    }

    /**
     * Static bridges like this give helper classes that hold the activity access to private fields
     * and methods.
     */
    public static Handler getHandler(MainSettingActivity activity) {
        return activity.handler;
    }

    public static void refreshPage(MainSettingActivity activity) {
        activity.refreshUpdateItemState();
    }

    public static void setVersionText(MainSettingActivity activity, String version) {
        activity.updateVersionText(version);
    }

    public static AdController getListenerHub(MainSettingActivity activity) {
        return activity.listenerHub;
    }

    public static CloudUpdateManager getUpdateManager(MainSettingActivity activity) {
        return activity.updateManager;
    }

    public static UpdateInfoHelper getCacheStats(MainSettingActivity activity) {
        return activity.cacheStats;
    }

    public static void setCacheStats(MainSettingActivity activity, UpdateInfoHelper cacheStats) {
        activity.cacheStats = cacheStats;
    }

    public static long getLastCheckTime(MainSettingActivity activity) {
        return activity.m_lLastTime;
    }

    public static void setLastCheckTime(MainSettingActivity activity, long time) {
        activity.m_lLastTime = time;
    }

    /**
     * Forwards all the download result values to dispatchDownloadResult.
     */
    public static void invokeDownloadResult(MainSettingActivity activity, int resultCode, boolean hasNewVersion,
                                            String version, String desc, int channelSelect, int commonChannelSelect,
                                            String googleLink, String commonLink, String plink, String filePath, long fileSize) {
        activity.dispatchDownloadResult(resultCode, hasNewVersion, version, desc, channelSelect, commonChannelSelect,
                                        googleLink, commonLink, plink, fileSize, filePath);
    }

    public static void invokeShowUpdatePrompt(MainSettingActivity activity, boolean hasNewVersion, String version,
                                              String desc, int channelSelect, int commonChannelSelect,
                                              String googleLink, String commonLink, String plink) {
        activity.showUpdatePrompt(hasNewVersion, version, desc, channelSelect, commonChannelSelect, googleLink,
                                  commonLink, plink);
    }

    public static void invokeShowUpdateChoice(MainSettingActivity activity, ToolItemData info) {
        activity.showUpdateChoice(info);
    }

    public static void invokeUpdateInfo(MainSettingActivity activity, ToolItemData info) {
        activity.postUpdateInfo(info);
    }

    public static void invokeDismissProgress(MainSettingActivity activity) {
        activity.dismissProgress();
    }

    public static void invokeShowProgress(MainSettingActivity activity, CharSequence title, CharSequence message,
                                          boolean indeterminate, boolean cancelable) {
        activity.showProgressDialog(title, message, indeterminate, cancelable);
    }

    public static void invokeShowCacheSizeDialog(MainSettingActivity activity) {
        activity.showCacheSizeDialog();
    }

    public static void invokeStartCleanup(MainSettingActivity activity) {
        activity.startCleanup();
    }

    public static void invokeShowInstallDialog(MainSettingActivity activity) {
        activity.showInstallDialog();
    }

    public static void invokeRequestUpdateCheck(MainSettingActivity activity) {
        activity.requestUpdateCheck();
    }

    public static void invokeSendSelectSimOne(MainSettingActivity activity) {
        activity.sendSelectSimOne();
    }

    public static void invokeSendCheckUpdate(MainSettingActivity activity) {
        activity.sendCheckUpdate();
    }

    public static void invokeSendUpdateOk(MainSettingActivity activity) {
        activity.sendUpdateOk();
    }

    public static void invokeSendNoUpdate(MainSettingActivity activity) {
        activity.sendNoUpdate();
    }

    /**
     * Values placed in Message.what by the send helpers and by sendDelayedMessage.
     */
    private static final int selectSimOne = 1;
    private static final int updateOk = 5;
    private static final int noUpdate = 6;
    private static final int checkUpdate = 4;
}
