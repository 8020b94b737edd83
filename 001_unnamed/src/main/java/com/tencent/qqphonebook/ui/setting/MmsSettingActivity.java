/*
 * Shows and edits the message notification, SMS sending and routing settings, keeping each switch
 * row in step with two config stores and with the engine's connection and running state. onCreate
 * finds the rows and loads their saved state through refreshSettingsState; onResume and the
 * "globalevent_qxin" event refresh the routing rows through refreshRouteVisibility and
 * updateRouteState. Clicks arrive in onClick, which either flips a row and saves it at once or
 * opens a dialog whose listener object calls back into this activity through the static run/get
 * methods. Several "disable_*" keys hold the inverse of the checked state shown on screen.
 */
package com.tencent.qqphonebook.ui.setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ReportKey;
import unnamed.MicroMsgEngine;
import unnamed.ReportSettings;
import unnamed.SingleChoiceListAdapter;
import unnamed.MmsConfirmListener;
import unnamed.MmsClearListener;
import unnamed.MmsCancelListener;
import unnamed.MmsSettingRefreshTask;
import unnamed.SmartRouteConfirmClickListener;
import unnamed.MmsSettingConfirmClickListener;
import unnamed.SmscInputCallback;
import unnamed.ScreenRotationClickListener;
import unnamed.CloseQxinTask;
import unnamed.SettingsEnableCallback;
import unnamed.SettingsSingleEnableCallback;
import unnamed.RingtoneItemClickListener;
import unnamed.RingtoneConfirmClickListener;
import unnamed.SettingEntry;
import unnamed.FullScreenDialogBuilder;
import unnamed.DialogUtil;
import unnamed.AppConfig;
import unnamed.StartupRouter;
import unnamed.RingtoneList;
import unnamed.RingtonePlayer;
import unnamed.ToastUtils;
import unnamed.CustomAlertDialog;
import unnamed.ServiceLocator;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.NetworkStateUtil;
import unnamed.AppRuntime;
import unnamed.AppBootstrap;
import unnamed.ConfigManager;
import unnamed.ConfigStore;

public class MmsSettingActivity extends BaseActivity implements View.OnClickListener, EventListener {
    private SettingItemOneLine notifyItem;

    public ProgressDialog progressDialog;

    private SettingItemOneLine screenDisplayItem;

    private SettingItemOneLine vibrateItem;

    private SettingItemOneLine ringToggleItem;

    private SettingItemOneLine ringtoneItem;

    /**
     * Rebuilt each time the ringtone dialog opens, so the adapter and the ringtone listeners read
     * the same entries by index; cleared again in onDestroy.
     */
    private final ArrayList ringList = new ArrayList();

    /**
     * Per-user settings store; systemPrefs below is a separate store that holds the rotation,
     * routing and timeout flags.
     */
    private ConfigStore prefs;

    private CustomAlertDialog ringDialog;

    private SettingItemOneLine smscItem;

    private SettingItemOneLine rotationItem;

    private ConfigStore systemPrefs;

    private SettingItemOneLine sendSystemItem;

    private SettingItemOneLine qxinItem;

    private View smartRouteRow;

    private View routeRow;

    private View routeDetailRow;

    private View qxinRow;

    private View timeoutRow;

    private TextView routeSummaryText;

    private TextView routeTitleText;

    private ImageView statusIcon;

    private TextView statusText;

    private LinearLayout containerLayout;

    /**
     * Minimum gap in milliseconds between two accepted taps on the switch handled by onQxinToggle.
     */
    private final int clickIntervalMillis = 3000;

    /**
     * Time of the last tap that onQxinToggle accepted; it starts at 0, so the first tap always
     * passes the gap check.
     */
    private long lastClickTime;
    /**
     * Event names passed to EventCenter in onStart and onStop; onEvent acts on the first of them
     * only.
     */
    private final String[] eventNames = { "globalevent_qxin" };

    /**
     * Set by refreshRouteVisibility from the engine's connection state; when false, a tap on the
     * switch row shows the activation prompt instead of toggling.
     */
    boolean qxinEnabled;

    // Accessors used by the listener classes.
    public static void runToggleSendSystemSms(MmsSettingActivity activity) {
        activity.toggleSendSystemSms();
    }

    public static void runUpdateSmartRouteRow(MmsSettingActivity activity, boolean isSmartRoute, boolean disable) {
        activity.updateSmartRouteRow(isSmartRoute, disable);
    }

    public static void runToggleNotify(MmsSettingActivity activity) {
        activity.toggleNotify();
    }

    public static ConfigStore getPrefs(MmsSettingActivity activity) {
        return activity.prefs;
    }

    public static void runUpdateSmscSummary(MmsSettingActivity activity) {
        activity.updateSmscSummary();
    }

    public static SettingItemOneLine getRotationItem(MmsSettingActivity activity) {
        return activity.rotationItem;
    }

    public static ConfigStore getSystemPrefs(MmsSettingActivity activity) {
        return activity.systemPrefs;
    }

    public static SettingItemOneLine getQxinItem(MmsSettingActivity activity) {
        return activity.qxinItem;
    }

    public static void runRefreshRouteVisibility(MmsSettingActivity activity) {
        activity.refreshRouteVisibility();
    }

    public static SettingItemOneLine getScreenDisplayItem(MmsSettingActivity activity) {
        return activity.screenDisplayItem;
    }

    public static SettingItemOneLine getVibrateItem(MmsSettingActivity activity) {
        return activity.vibrateItem;
    }

    public static SettingItemOneLine getRingToggleItem(MmsSettingActivity activity) {
        return activity.ringToggleItem;
    }

    public static SettingItemOneLine getRingtoneItem(MmsSettingActivity activity) {
        return activity.ringtoneItem;
    }

    public static ArrayList getRingList(MmsSettingActivity activity) {
        return activity.ringList;
    }

    /**
     * Asks for confirmation only when turning the option on (row unchecked now); turning it off
     * flips the row at once. The dialog's listener is expected to finish the change through
     * runToggleSendSystemSms.
     */
    private void confirmSendSystemSms() {
        if (!this.sendSystemItem.isChecked()) {
            DialogUtil.showButtonDialog(this, "温馨提示", "设置此选项后,在发送短信时将自动为您跳转到系统短信界面,是否确认操作？", "确定", "取消",
                    new MmsConfirmListener(this));
        } else {
            this.toggleSendSystemSms();
        }
    }

    /**
     * Mirror image of confirmSendSystemSms: confirmation is asked only when turning notifications
     * off (row checked now), while turning them on needs no dialog.
     */
    private void confirmToggleNotify() {
        if (this.notifyItem.isChecked()) {
            DialogUtil.showMessageDialog(this, 2131167211, 2131165919, 2131166258, 2131166259, new MmsSettingConfirmClickListener(this), null, true);
        } else {
            this.toggleNotify();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131428260:
                this.confirmToggleNotify();
                break;
            case 2131428266:
                this.confirmSendSystemSms();
                break;
            case 2131428267:
                // getInt without a default throws SettingNotFoundException when the system key is
                // missing; the catch then leaves the row and the store unchanged.
                try {
                    // If system auto-rotate is off and the user is trying to turn rotation on, a
                    // dialog is shown first and nothing is saved here.
                    if ((Settings.System.getInt(this.getContentResolver(), "accelerometer_rotation") == 0)
                            && !this.rotationItem.isChecked()) {
                        DialogUtil.showMessageDialog(this, 2131166162, 2131166143, 2131166163, 2131166259, new ScreenRotationClickListener(this));
                        return;
                    }

                    this.rotationItem.toggle();
                    this.systemPrefs.putBoolean("screen_rotation", this.rotationItem.isChecked());
                } catch (Settings.SettingNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 2131428261:
                if (AppConfig.screenDisplayUnsupported) {
                    Toast.makeText(this, "该机器无法启动此功能", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.screenDisplayItem.toggle();
                // The key stores the opposite of the row: checked means the feature is on, so
                // "disable" is written as false.
                this.prefs.putBoolean("disable_msg_screen_display", this.screenDisplayItem.isChecked() ? false : true);
                break;
            case 2131428262:
                this.vibrateItem.toggle();
                this.prefs.putBoolean("disable_msg_vibrate", this.vibrateItem.isChecked() ? false : true);
                break;
            case 2131428263:
                this.ringToggleItem.toggle();
                this.prefs.putBoolean("disable_msg_ring", this.ringToggleItem.isChecked() ? false : true);
                break;
            case 2131428264:
                this.showRingtoneDialog();
                break;
            case 2131428248:
                // qxinEnabled is set only by refreshRouteVisibility, so this branch matches the
                // visibility of the routing rows.
                if (!qxinEnabled) {
                    StartupRouter.showActivatePrompt(this);
                } else {
                    onQxinToggle();
                }
                break;
            case 2131428253:
                // Flips the stored flag. The key defaults to true, so on first use it reads true,
                // shouldEnable becomes false, false is stored and the icon below shows the open
                // state, since open is the inverse of this flag.
                boolean shouldEnable = !ConfigManager.getInstance().getSystemPrefs()
                        .getBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE", true);
                if (shouldEnable) {
                    // The report event fires only when the flag turns true, not when it turns
                    // false.
                    ReportSettings.getInstance().recordEvent(10239, ReportKey.QXIN_CHANGE_NO_AUTO_FORWARD, 1, new Date().getTime(), false);
                }
                ConfigManager.getInstance().getSystemPrefs().putBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE", shouldEnable);
                updateRouteStatusIcon(!shouldEnable);
                if (shouldEnable) {
                    ToastUtils.showToastResWithDuration(2131166028, Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToastResWithDuration(2131166027, Toast.LENGTH_SHORT);
                }
                break;
            case 2131428249:
                this.showRouteModeDialog();
                break;
            case 2131428265:
                SmscInputCallback smscInputCallback = new SmscInputCallback(this);
                // The current SMSC value is passed in as the dialog's starting text; the callback
                // is expected to save the new value and refresh the row through
                // runUpdateSmscSummary.
                String prevSmsc = this.prefs.getString("smsc");
                DialogUtil.showInputDialog(this, getString(2131165911), getString(2131165912), prevSmsc, 2131166247, 2131166259,
                        smscInputCallback);
                break;
        }
    }

    private void onQxinToggle() {
        // Debounce: with a 3000 ms gap, taps at 10000 and 11500 give a difference of 1500, so the
        // second one returns without updating lastClickTime. A difference of zero or less, as when
        // the clock moves back, also lets the tap through.
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastClickTime;
        boolean isRapidClick = (timeDiff > clickIntervalMillis || timeDiff <= 0L);
        if (!isRapidClick) {
            return;
        }
        lastClickTime = currentTime;
        boolean isNetworkAvailable = NetworkStateUtil.isNetworkConnected2();
        if (!isNetworkAvailable) {
            ToastUtils.showToastResWithDuration(2131166742, Toast.LENGTH_SHORT);
            return;
        }
        // 如果qxin当前处于关闭状态
        if (!MicroMsgEngine.getEngine().isRunning()) {
            MicroMsgEngine.getEngine().shouldRun(true, true);
            ToastUtils.showToastWithDuration(getString(2131165961), Toast.LENGTH_SHORT);
            qxinItem.setChecked(true);
            ReportSettings.getInstance().recordEvent(10135, ReportKey.Click_Open_Qxin_Networ, 1, new Date().getTime(), false);
            refreshRouteVisibility();
        } else {
            // 当前处于打开状态,关闭qxin
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(0);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
            AppRuntime.getCoreConfig().execute(new CloseQxinTask(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is wrapped by FullScreenDialogBuilder, so all findViewById calls below search
        // the built view tree.
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(2130903224);
        builder.setTitleRes(2131165849);
        this.setContentView(builder.build());
        containerLayout = (LinearLayout) this.findViewById(2131428064);
        // Both stores must be set before refreshSettingsState reads them further down.
        this.prefs = ConfigManager.getInstance().getPrefs();
        this.systemPrefs = ConfigManager.getInstance().getSystemPrefs();
        this.notifyItem = (SettingItemOneLine) this.findViewById(2131428260);
        this.screenDisplayItem = (SettingItemOneLine) this.findViewById(2131428261);
        this.vibrateItem = (SettingItemOneLine) this.findViewById(2131428262);
        this.ringToggleItem = (SettingItemOneLine) this.findViewById(2131428263);
        this.ringtoneItem = (SettingItemOneLine) this.findViewById(2131428264);
        this.smscItem = (SettingItemOneLine) this.findViewById(2131428265);
        this.sendSystemItem = (SettingItemOneLine) this.findViewById(2131428266);
        this.rotationItem = (SettingItemOneLine) this.findViewById(2131428267);
        smscItem.setOnClickListener(this);
        this.notifyItem.setOnClickListener(this);
        this.vibrateItem.setOnClickListener(this);
        this.ringToggleItem.setOnClickListener(this);
        this.screenDisplayItem.setOnClickListener(this);
        this.sendSystemItem.setOnClickListener(this);
        this.ringtoneItem.setOnClickListener(this);
        this.rotationItem.setOnClickListener(this);
        // Each listener is attached before setChecked(true), so the callbacks see that change;
        // refreshSettingsState then sets the saved state.
        this.notifyItem.setCheckStateChangeListener(new SettingsEnableCallback(this));
        this.notifyItem.setChecked(true);
        this.ringToggleItem.setCheckStateChangeListener(new SettingsSingleEnableCallback(this));
        this.ringToggleItem.setChecked(true);
        // Loads the saved state into the eight rows above. The routing rows found below are filled
        // later, by refreshRouteVisibility in onResume.
        this.refreshSettingsState();
        this.qxinItem = (SettingItemOneLine) this.findViewById(2131428248);
        this.qxinItem.setOnClickListener(this);
        routeRow = findViewById(2131428253);
        statusIcon = (ImageView) findViewById(2131428254);
        statusText = (TextView) findViewById(2131428255);
        routeRow.setOnClickListener(this);
        timeoutRow = findViewById(2131428256);
        qxinRow = findViewById(2131428252);
        smartRouteRow = findViewById(2131428249);
        routeSummaryText = (TextView) findViewById(2131428251);
        routeTitleText = (TextView) findViewById(2131428250);
        smartRouteRow.setOnClickListener(this);
        routeDetailRow = findViewById(2131428257);
        routeDetailRow.setOnClickListener(this);
        // The detail row starts hidden; refreshRouteVisibility can hide it again but never makes
        // it visible.
        routeDetailRow.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the ringtone entries held for the dialog adapter.
        this.ringList.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, because the engine's connection and running state
        // may have changed while the screen was away.
        refreshRouteVisibility();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(this, eventNames);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(eventNames, this);
        // Any ringtone preview stops when the screen leaves view.
        RingtonePlayer.getInstance().stopSound();
    }

    /**
     * Builds the list as one default entry (summary "DefalutRing") followed by the notification
     * sounds and then the media audio files. The entry whose summary equals the stored
     * "CONFIRMRING" value is preselected; when nothing matches, index 0, the default entry, is
     * used. For example, if the stored value matches the second notification sound, that entry is
     * at index 2.
     */
    private void showRingtoneDialog() {
        int selectIndex = 0;
        this.ringList.clear();
        SettingEntry defalutItem = new SettingEntry();
        defalutItem.title = getString(2131165916);
        defalutItem.summary = "DefalutRing";
        this.ringList.add(defalutItem);
        ArrayList systemNotifList = RingtoneList.getNotificationSounds(this);
        ArrayList systemAudioList = RingtoneList.getMediaAudioList(this);
        if (systemNotifList != null) {
            this.ringList.addAll(systemNotifList);
        }
        if (systemAudioList != null) {
            this.ringList.addAll(systemAudioList);
        }
        if (this.ringList.size() > 0) {
            String summary = this.prefs.getString("CONFIRMRING");
            for (int i = 0; i < this.ringList.size(); i++) {
                SettingEntry item = (SettingEntry) this.ringList.get(i);
                if ((item != null) && (item.summary != null) && (item.summary.compareTo(summary) == 0)) {
                    selectIndex = i;
                    break;
                }
            }
            // If a ringtone dialog is already on screen, no second one is opened; the list has
            // still been rebuilt above.
            if (this.ringDialog != null && this.ringDialog.isShowing()) {
                return;
            }
            this.ringDialog = new CustomAlertDialog(this);
            this.ringDialog.setMessageGravity(2130838259);
            // The adapter, the item listener and the confirm listener share the same adapter
            // instance, so the item picked in the list is the one saved on confirm.
            SingleChoiceListAdapter adapter = new SingleChoiceListAdapter(this, this.ringList, selectIndex);
            this.ringDialog.setAdapter(adapter, new RingtoneItemClickListener(this, adapter));
            this.ringDialog.setTitle("选择铃声");
            this.ringDialog.setPositiveButton(2131166247, new RingtoneConfirmClickListener(this, adapter));
            this.ringDialog.setNegativeButton(2131166259, new MmsClearListener(this));
            this.ringDialog.setOnCancelListener(new MmsCancelListener(this));
            this.ringDialog.show();
        } else {
            ToastUtils.showToastResWithDuration(2131165915, Toast.LENGTH_SHORT);
        }
    }

    private void toggleSendSystemSms() {
        this.sendSystemItem.toggle();
        this.prefs.putBoolean("SEND_SMS_SYSTEM", this.sendSystemItem.isChecked());
    }

    private void toggleNotify() {
        this.notifyItem.toggle();
        // Saved inverted, like the other "disable" keys. The remote proxy is told about the change
        // only when one exists.
        this.prefs.putBoolean("disable_msg_notify", !(this.notifyItem.isChecked()));
        if ((AppBootstrap.remoteProxy != null)) {
            AppBootstrap.remoteProxy.notifyConfigChanged(false);
        }
    }

    private void updateRingtoneSummary() {
        String ringToneTitle = this.prefs.getString("MMS_SETTING_MSG_RING_TITLE");
        // An empty stored title means the default ringtone, so the default ringtone label is
        // shown.
        if (ringToneTitle.equals("")) {
            this.ringtoneItem.setSecondaryText(getString(2131165916));
        } else {
            this.ringtoneItem.setSecondaryText(ringToneTitle);
        }
    }

    private void updateSmscSummary() {
        String summary = this.prefs.getString("smsc");
        // Null and empty both fall back to a placeholder string.
        if (TextUtils.isEmpty(summary)) {
            summary = getString(2131165913);
        }
        this.smscItem.setSecondaryText(summary);
    }

    private void refreshSettingsState() {
        // Each row shows the inverse of its "disable" key, except the send-to-system and rotation
        // rows, which store their checked state directly. On devices where
        // AppConfig.screenDisplayUnsupported is set, the screen-display row is always shown
        // unchecked.
        boolean notifyEnabled = !(this.prefs.getFlag("disable_msg_notify"));
        this.notifyItem.setChecked(notifyEnabled);
        if (AppConfig.screenDisplayUnsupported) {
            this.screenDisplayItem.setChecked(false);
        } else {
            this.screenDisplayItem.setChecked(!(this.prefs.getFlag("disable_msg_screen_display")));
        }
        this.vibrateItem.setChecked(!(this.prefs.getFlag("disable_msg_vibrate")));
        this.ringToggleItem.setChecked(this.prefs.getFlag("disable_msg_ring") ? false : true);
        this.sendSystemItem.setChecked(this.prefs.getFlag("SEND_SMS_SYSTEM"));
        this.rotationItem.setChecked(this.systemPrefs.getFlag("screen_rotation"));
        this.updateRingtoneSummary();
        this.updateSmscSummary();
    }

    @Override
    public void onEvent(String eventName, int notificationId, int param2, int param3, Object target) {
        // Only notification id 5 of this event triggers a refresh; the refresh task is posted to
        // the UI thread because it changes views.
        if (("globalevent_qxin".equals(eventName)) && ((notificationId == 5))) {
            this.runOnUiThread(new MmsSettingRefreshTask(this));
        }
    }

    private void refreshRouteVisibility() {
        // Connection state decides visibility and qxinEnabled; running state decides only the
        // switch and whether the rows are enabled.
        boolean isConnect = MicroMsgEngine.getEngine().isConnected();
        if (isConnect) {
            qxinEnabled = true;
            this.smartRouteRow.setVisibility(View.VISIBLE);
            this.routeRow.setVisibility(View.VISIBLE);
            this.qxinRow.setVisibility(View.VISIBLE);
            this.timeoutRow.setVisibility(View.VISIBLE);
            boolean isRun = MicroMsgEngine.getEngine().isRunning();
            this.qxinItem.setChecked(isRun);
            updateRouteState(isRun);
        } else {
            qxinEnabled = false;
            this.smartRouteRow.setVisibility(View.GONE);
            this.routeRow.setVisibility(View.GONE);
            this.qxinRow.setVisibility(View.GONE);
            this.timeoutRow.setVisibility(View.GONE);
            // The detail row is hidden here in addition to the four rows that the connected branch
            // shows.
            this.routeDetailRow.setVisibility(View.GONE);
        }
    }

    private void updateRouteState(boolean isRunning) {
        if (isRunning) {
            boolean isSmartRoute = ConfigManager.getInstance().getSystemPrefs()
                    .getBoolean("SET_ENABLE_SMART_ROUTE_MSG", true);
            // updateSmartRouteRow sets the status icon first; the branch below sets it again, so
            // for smart routing the final icon follows the timeout flag (open when
            // "DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE" is false).
            updateSmartRouteRow(isSmartRoute, false);
            this.routeDetailRow.setEnabled(true);
            if (isSmartRoute) {
                this.routeRow.setEnabled(true);
                boolean isOpen = !ConfigManager.getInstance().getSystemPrefs()
                        .getBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE", true);
                updateRouteStatusIcon(isOpen);
            } else {
                this.routeRow.setEnabled(false);
                updateRouteStatusIcon(false);
            }
        } else {
            // With the engine stopped, every routing row is disabled and the icon shows closed;
            // the smart route row keeps whatever texts it last had.
            this.routeRow.setEnabled(false);
            this.routeDetailRow.setEnabled(false);
            updateRouteStatusIcon(false);
            updateSmartRouteRow(false, true);
        }
    }

    /**
     * When disable is true, only the enabled state changes and isSmartRoute is ignored. Otherwise
     * the title and summary texts and the routeRow state follow the chosen mode.
     */
    private void updateSmartRouteRow(boolean isSmartRoute, boolean disable) {
        if (disable) {
            this.smartRouteRow.setEnabled(false);
        } else {
            this.smartRouteRow.setEnabled(true);
            if (isSmartRoute) {
                this.routeRow.setEnabled(true);
                updateRouteStatusIcon(true);
                this.routeTitleText.setText(2131165817);
                this.routeSummaryText.setText(2131165819);
            } else {
                this.routeRow.setEnabled(false);
                updateRouteStatusIcon(false);
                this.routeTitleText.setText(2131165818);
                this.routeSummaryText.setText(2131165820);
            }
        }
    }

    private void updateRouteStatusIcon(boolean isOpen) {
        if (isOpen) {
            this.statusIcon.setImageResource(2130837758);
            this.statusText.setText(2131166025);
        } else {
            this.statusIcon.setImageResource(2130837757);
            this.statusText.setText(2131166026);
        }
    }

    private void showRouteModeDialog() {
        // The mode defaults to smart routing when the key is absent; index 0 is smart routing and
        // index 1 the other mode, matching the order of the strings below. The listener receives
        // the starting index so it can compare it with the user's choice.
        boolean isSmartRoute = ConfigManager.getInstance().getSystemPrefs().getBoolean("SET_ENABLE_SMART_ROUTE_MSG", true);
        int checkIndex = isSmartRoute ? 0 : 1;
        String[] strings = new String[] { getString(2131165817), getString(2131165818) };
        DialogUtil.showChoiceListDialog(this, getString(2131165816), strings, checkIndex, 2131166247, 2131166259,
                new SmartRouteConfirmClickListener(this, checkIndex));
    }
}
