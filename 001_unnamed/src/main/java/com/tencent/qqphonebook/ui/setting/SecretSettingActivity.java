/*
 * Hidden diagnostic screen that binds many TextViews from the secret_setting layout, labels each
 * one from AppServerConfig flags or engine state, and routes every tap through the single onClick
 * switch. A tap does one of four things: it flips a config flag and rebuilds that row's label
 * through a build*Label helper; it runs a blocking query through MicroMsgEngine or QXinManager and
 * shows the result in a dialog or toast; it opens an input dialog whose callback class takes over;
 * or it starts a worker thread. The static accessors at the top forward to private members, so
 * helper classes given this activity can reach views and formatters. onCreate must run before any
 * refresh helper, because each refresh writes to a view field that onCreate or an init* helper
 * assigns.
 */
package com.tencent.qqphonebook.ui.setting;

import QXIN.CityInfo;
import QXIN.IdInfo;
import QXIN.UserItem;
import QXIN.WeatherCityInfo;
import QXIN.WeatherDayInfo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AccountInfo;
import unnamed.Md5Util;
import unnamed.AppServerConfig;
import unnamed.AppContext;
import unnamed.AutoRegister;
import unnamed.BaseHandler;
import unnamed.BulkSmsRunnable;
import unnamed.CityLookupCallback;
import unnamed.CloudUpdateManager;
import unnamed.ConnectionManager;
import unnamed.ContactFrequencyLongClickListener;
import unnamed.ConvertUtil;
import unnamed.CountInputCallback;
import unnamed.DialogUtil;
import unnamed.ExtendedItem;
import unnamed.FriendSearchCallback;
import unnamed.FullScreenDialogBuilder;
import unnamed.GrayModeThread;
import unnamed.GroupLookupCallback;
import unnamed.IntervalInputCallback;
import unnamed.IpLongClickListener;
import unnamed.Logger;
import unnamed.LogConfigLongClickListener;
import unnamed.LogSaveClickListener;
import unnamed.MessageItem;
import unnamed.MessageLookupCallback;
import unnamed.MessageStorage;
import unnamed.MicroMsgEngine;
import unnamed.OsVersion;
import unnamed.PhoneFormatter;
import unnamed.PhoneNumberHelper;
import unnamed.ProtocolMeasure;
import unnamed.QXinManager;
import unnamed.QxinId;
import unnamed.QxinMessage;
import unnamed.SecretSettingHandler;
import unnamed.ServerSwitchThread;
import unnamed.ServiceLocator;
import unnamed.ServiceToggleListener;
import unnamed.ShellUtil;
import unnamed.SmileyDataModel;
import unnamed.SmileyPkgItem;
import unnamed.SmscResultHandler;
import unnamed.SpeedTestRunnable;
import unnamed.StorageUtil;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrafficTestLongClickListener;
import unnamed.TripleInputCallback;
import unnamed.UpdateDownloader;
import unnamed.WeatherHandler;

/**
 * 一个隐藏设置界面
 */
public class SecretSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Checked only by dismissProgressDialog on pause. The server-switch dialogs in onClick are
     * opened through DialogUtil and are not stored in this field.
     */
    private ProgressDialog progressDialog;

    private TextView followDataView;

    private TextView cityWeatherView;

    private TextView grayModeView;

    private TextView msgWindowTestView;

    private TextView weatherDataView;

    private TextView flowTestView;

    private TextView updateInfoView;

    private TextView smsInfoView;

    private TextView adsInfoView;

    private TextView emoticonInfoView;

    private TextView copyPhoneInfoView;

    private TextView copyVersionView;

    private TextView networkOpView;

    private TextView midView;

    private TextView contactFreqView;

    private TextView msgIdSearchView;

    private TextView strangerSearchView;

    private TextView groupIdSearchView;

    private TextView uuidView;

    private TextView logSwitchView;

    private TextView sdCardView;

    private TextView protocolMonitorView;

    private TextView qxinSvrMonitorView;

    private TextView sleepTestView;

    private TextView netLogView;

    private TextView gzBackendView;

    private TextView qxinBackendView;

    private TextView helloTestView;

    /**
     * Static, so it counts onPrepareOptionsMenu calls across all instances. onStop clears it
     * unless it is exactly 3. For example, a count of 2 or 4 resets to 0, while 3 is kept for the
     * next visit.
     */
    public static int menuPrepareCount;

    private TextView placeholderViewA;

    private TextView placeholderViewB;

    private final int messageTypeThree = 3;

    private final int messageTypeFour = 4;

    private final int messageTypeFive = 5;

    private final int messageTypeSix = 6;

    private final int messageTypeSeven = 7;

    /**
     * SecretSettingHandler built around this activity. isRoamingFriend posts what=6 with an error
     * text here, and outside classes obtain it through getCallbackHandler.
     */
    private final Handler callbackHandler = new SecretSettingHandler(this);

    /**
     * SmscResultHandler built around this activity when the instance is constructed.
     */
    private final Handler resultHandler = new SmscResultHandler(this);

    /**
     * Each static method here takes the activity explicitly and forwards to one private method or
     * field. Classes outside the activity, such as the input callbacks and threads created below,
     * can use them without widening the access of those members.
     */
    public static String getQxinBackendLabel(SecretSettingActivity activity) {
        return activity.buildQxinBackendLabel();
    }

    public static String getFriendStatus(SecretSettingActivity activity, long number) {
        return activity.describeFriendStatus(number);
    }

    public static ArrayList fetchWeather(SecretSettingActivity activity, ArrayList cities) {
        return activity.fetchWeatherData(cities);
    }

    public static void startHello(SecretSettingActivity activity, int count) {
        activity.startHelloThread(count);
    }

    public static TextView getQxinBackendView(SecretSettingActivity activity) {
        return activity.qxinBackendView;
    }

    public static String getMessageDescription(SecretSettingActivity activity, long id) {
        return activity.describeMessage(id);
    }

    public static String formatWeather(SecretSettingActivity activity, ArrayList cities) {
        return activity.formatWeatherCities(cities);
    }

    public static String getGroupDescription(SecretSettingActivity activity, long grpId) {
        return activity.describeGroup(grpId);
    }

    /**
     * Re-runs the full gray-mode row setup, including its visibility rule, rather than only
     * replacing the label text.
     */
    public static void reinitGrayModeView(SecretSettingActivity activity) {
        activity.initGrayModeView();
    }

    public static String getGrayModeLabel(SecretSettingActivity activity) {
        return activity.buildGrayModeLabel();
    }

    public static TextView getGrayModeView(SecretSettingActivity activity) {
        return activity.grayModeView;
    }

    public static TextView getHelloTestView(SecretSettingActivity activity) {
        return activity.helloTestView;
    }

    public static void refreshLogSwitch(SecretSettingActivity activity) {
        activity.refreshLogSwitchLabels();
    }

    public static void refreshFlowTest(SecretSettingActivity activity) {
        activity.refreshFlowTestLabel();
    }

    public static Handler getCallbackHandler(SecretSettingActivity activity) {
        return activity.callbackHandler;
    }

    public static void refreshMsgWindow(SecretSettingActivity activity) {
        activity.refreshMsgWindowTest();
    }

    public static void refreshSleep(SecretSettingActivity activity) {
        activity.refreshSleepTest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps the secret_setting layout in a full-screen container titled 配置信息 and installs it
        // as the content view. Every findViewById call below depends on this happening first;
        // otherwise each lookup finds no view.
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
                this);
        builder.setContentLayout(R.layout.secret_setting);
        builder.setMessage("配置信息");
        setContentView(builder.build());

        // The uuid row shows the profile's user uuid and id string, built once here; nothing below
        // refreshes it.
        this.uuidView = ((TextView) findViewById(R.id.uuid));
        this.uuidView.setOnClickListener(this);
        this.uuidView.setVisibility(View.VISIBLE);
        this.uuidView.setText(buildUuidLabel());

        // The initial label reflects isNetworkSwitchOn. After a tap the row is relabelled from
        // outside this method, through getQxinBackendView and getQxinBackendLabel.
        this.qxinBackendView = ((TextView) findViewById(R.id.change_qxin_backend));
        this.qxinBackendView.setOnClickListener(this);
        this.qxinBackendView.setVisibility(View.VISIBLE);
        this.qxinBackendView.setText(buildQxinBackendLabel());

        this.helloTestView = ((TextView) findViewById(R.id.hello_test));
        this.helloTestView.setOnClickListener(this);
        this.helloTestView.setVisibility(View.VISIBLE);

        this.protocolMonitorView = ((TextView) findViewById(R.id.protocol_monitor));
        this.protocolMonitorView.setOnClickListener(this);
        this.protocolMonitorView.setVisibility(View.VISIBLE);
        this.protocolMonitorView.setText(buildProtocolMonitorLabel());

        this.qxinSvrMonitorView = ((TextView) findViewById(R.id.qxinsvr_monitor));
        this.qxinSvrMonitorView.setOnClickListener(this);
        this.qxinSvrMonitorView.setVisibility(View.VISIBLE);
        this.qxinSvrMonitorView.setText(buildQxinSvrMonitorLabel());

        this.gzBackendView = ((TextView) findViewById(R.id.change_gz_backend));
        this.gzBackendView.setOnClickListener(this);
        this.gzBackendView.setVisibility(View.VISIBLE);
        this.gzBackendView.setText(buildGzBackendLabel());

        // These three query rows have fixed text. Tapping them triggers queryCloudFollowers,
        // queryCommonWeather or promptCityWeatherSearch through onClick.
        this.followDataView = ((TextView) findViewById(R.id.getfollowdata));
        this.followDataView.setOnClickListener(this);
        this.weatherDataView = ((TextView) findViewById(R.id.query_common_weather));
        this.weatherDataView.setOnClickListener(this);
        this.cityWeatherView = ((TextView) findViewById(R.id.query_city_weather));
        this.cityWeatherView.setOnClickListener(this);
        this.followDataView.setVisibility(View.VISIBLE);
        this.followDataView.setText("查看网络关注人数据");
        this.weatherDataView.setVisibility(View.VISIBLE);
        this.weatherDataView.setText("查看网络常用天气数据");
        this.cityWeatherView.setVisibility(View.VISIBLE);
        this.cityWeatherView.setText("查询城市网络天气数据");

        // A tap shows the report through promptFlowTestData, and a long press goes to
        // TrafficTestLongClickListener. The label is set before that listener is attached, so it
        // starts in step with ProtocolMeasure.
        this.flowTestView = (TextView) findViewById(R.id.flow_test);
        this.flowTestView.setOnClickListener(this);
        this.flowTestView.setVisibility(View.VISIBLE);
        refreshFlowTestLabel();
        this.flowTestView.setOnLongClickListener(new TrafficTestLongClickListener(
                this));

        // 升级信息
        this.updateInfoView = ((TextView) findViewById(R.id.update_info));
        this.updateInfoView.setVisibility(View.VISIBLE);
        // The update, sms and ads rows have no click listener and are display-only. Each shows its
        // last check date and its next interval in whole hours.
        this.updateInfoView.setText(formatNextQueryStatus("upd",
                CloudUpdateManager.getThisUpdateTime(),
                CloudUpdateManager.getNextTimeLength()));

        // 短信查询信息
        this.smsInfoView = ((TextView) findViewById(R.id.sms_info));
        this.smsInfoView.setVisibility(View.VISIBLE);
        this.smsInfoView.setText(formatNextQueryStatus("sms",
                CloudUpdateManager.getSmsCheckTime(),
                CloudUpdateManager.getSmsNextTimeLength()));

        // 广告查询信息
        this.adsInfoView = ((TextView) findViewById(R.id.ads_info));
        this.adsInfoView.setVisibility(View.VISIBLE);
        this.adsInfoView.setText(formatNextQueryStatus("ads",
                CloudUpdateManager.getAdsCheckTime(),
                CloudUpdateManager.getAdsNextTimeLength()));

        // 表情信息
        this.emoticonInfoView = ((TextView) findViewById(R.id.emoticon_info));
        this.emoticonInfoView.setOnClickListener(this);
        this.emoticonInfoView.setVisibility(View.VISIBLE);
        this.emoticonInfoView.setText("表情信息");

        // 拷贝手机信息
        this.copyPhoneInfoView = ((TextView) findViewById(R.id.copy_phone_info));
        this.copyPhoneInfoView.setOnClickListener(this);
        this.copyPhoneInfoView.setVisibility(View.VISIBLE);
        this.copyPhoneInfoView.setText("拷贝手机信息到剪切板");

        // 拷贝版本信息
        this.copyVersionView = ((TextView) findViewById(R.id.copy_version_info));
        this.copyVersionView.setOnClickListener(this);
        this.copyVersionView.setVisibility(View.VISIBLE);

        // 模拟网络事件
        this.networkOpView = ((TextView) findViewById(R.id.network_opreate));
        this.networkOpView.setOnClickListener(this);
        this.networkOpView.setVisibility(View.VISIBLE);

        // 获取MID
        this.midView = ((TextView) findViewById(R.id.get_mid));
        this.midView.setOnClickListener(this);
        // The mid row appears only while the engine reports a logged-in account. The copied phone
        // number and key are otherwise not meaningful.
        if (MicroMsgEngine.getInstance().isLoggedIn()) {
            this.midView.setVisibility(View.VISIBLE);
        } else {
            this.midView.setVisibility(View.GONE);
        }

        // 设置联系频率
        this.contactFreqView = ((TextView) findViewById(R.id.contact_times_flag));
        this.contactFreqView.setOnClickListener(this);
        this.contactFreqView.setVisibility(View.VISIBLE);
        this.contactFreqView.setText(buildContactFreqLabel());
        // The row label tells the user that a changed setting applies only after a long press,
        // which this listener handles. A plain tap only toggles the flag.
        this.contactFreqView.setOnLongClickListener(new ContactFrequencyLongClickListener(
                this));

        // 查找Q信消息
        this.msgIdSearchView = (TextView) findViewById(R.id.search_msgid);
        this.msgIdSearchView.setOnClickListener(this);

        // 查看某号码是否为漫游好友
        this.strangerSearchView = ((TextView) findViewById(R.id.stranger_screening));
        this.strangerSearchView.setOnClickListener(this);

        // 查找Q信群
        this.groupIdSearchView = ((TextView) findViewById(R.id.search_groupid));
        this.groupIdSearchView.setOnClickListener(this);

        // 日志开关
        this.logSwitchView = (TextView) findViewById(R.id.log_switch);
        this.logSwitchView.setOnClickListener(this);
        this.logSwitchView.setVisibility(View.VISIBLE);
        this.logSwitchView.setText(buildLogSwitchLabel());
        // The label carries a hint that config changes apply after a long press, which
        // LogConfigLongClickListener handles.
        this.logSwitchView.setOnLongClickListener(new LogConfigLongClickListener(
                this));

        // 打开网络日志
        this.netLogView = (TextView) findViewById(R.id.net_log);
        this.netLogView.setOnClickListener(this);
        this.netLogView.setVisibility(View.VISIBLE);

        // SD卡判断
        this.sdCardView = (TextView) findViewById(R.id.sdcard_judge);
        this.sdCardView.setOnClickListener(this);
        this.sdCardView.setVisibility(View.VISIBLE);
        // The SD card row embeds Logger.getLogPath(), so refreshLogSwitchLabels rebuilds it
        // together with the log switch label.
        this.sdCardView.setText(buildSdCardLabel());

        // 切换灰度
        initGrayModeView();

        // 消息窗口测试参数
        initMsgWindowTestView();

        // 休眠测试
        initSleepTestView();

        // These buttons keep their layout text. They dispatch to the thread task, the
        // auto-register flag, and the database backup and restore.
        findViewById(R.id.thread_test).setOnClickListener(this);
        findViewById(R.id.retry_qsync).setOnClickListener(this);
        findViewById(R.id.db_backup_btn).setOnClickListener(this);
        findViewById(R.id.db_restore_btn).setOnClickListener(this);
    }

    /**
     * Writes the "off" text unconditionally, then overwrites it when the measurement is running.
     * Every call therefore ends with the label matching the current state.
     */
    private void refreshFlowTestLabel() {
        this.flowTestView.setText("流量测试（未开启：长按可开启）");
        if (ProtocolMeasure.getInstance().getMeasure().isRunning()) {
            this.flowTestView.setText("流量测试（已开启：长按可关闭）");
        }
    }

    /**
     * Fetches QXinManager from ServiceLocator and formats its profile uuid through
     * ConvertUtil.longToString, followed by the id string.
     */
    private String buildUuidLabel() {
        QXinManager manager = (QXinManager) ServiceLocator.getService("QXinManager");
        return "uuid:" + ConvertUtil.longToString(manager.getProfile().getUserUuid()) + "|id:"
                + manager.getProfile().getUserIdString();
    }

    /**
     * The interval is divided by 3600 with integer division, so 7200 prints as 2 hours and 5400 as
     * 1. java.sql.Date.toString prints only yyyy-mm-dd, so the time of day of lastTime is not
     * shown.
     */
    private String formatNextQueryStatus(String label, long lastTime,
            long nextInterval) {
        return label + "(" + new Date(lastTime).toString() + " next:" + nextInterval / 3600L + " hours)";
    }

    private String getPlaceholderTextA() {
        return "";
    }

    /**
     * Looks up the faq view, registers the click listener, makes the view visible and sets its
     * text from getPlaceholderTextA. onClick calls it again whenever that row is tapped.
     */
    private void initPlaceholderViewA() {
        this.placeholderViewA = (TextView) findViewById(R.id.faq);
        this.placeholderViewA.setOnClickListener(this);
        this.placeholderViewA.setVisibility(View.VISIBLE);
        String placeholderText = getPlaceholderTextA();
        this.placeholderViewA.setText(placeholderText);
    }

    private String getPlaceholderTextB() {
        return "";
    }

    /**
     * Same pattern as initPlaceholderViewA, but for the activity_details view with text from
     * getPlaceholderTextB.
     */
    private void initPlaceholderViewB() {
        this.placeholderViewB = (TextView) findViewById(R.id.activity_details);
        this.placeholderViewB.setOnClickListener(this);
        this.placeholderViewB.setVisibility(View.VISIBLE);
        String placeholderText = getPlaceholderTextB();
        this.placeholderViewB.setText(placeholderText);
    }

    /**
     * Reads the ct switch live on every call, so calling it right after setCtSwitch yields the new
     * state. The fixed suffix reminds the user that a long press applies the change.
     */
    private String buildContactFreqLabel() {
        boolean showContactFrequency = AppServerConfig.isCtSwitch();
        String prefix = "显示联系频率";
        String state = showContactFrequency ? "开" : "关";
        return prefix + "(当前：" + state + ")" + "(修改后长按生效)";
    }

    private String buildLogSwitchLabel() {
        boolean logEnabled = AppServerConfig.isLogSwitch();
        String prefix = "日志切换";

        String state = logEnabled ? "开" : "关";

        return prefix + "(当前：" + state + ")" + "(修改配置后长按生效)";
    }

    /**
     * The GZ label depends on isUpdateNetworkSwitch: true shows 测试服务器 (test server), false shows
     * 正式服务器 (production server).
     */
    private String buildGzBackendLabel() {
        boolean gzHosterEnabled = AppServerConfig.isUpdateNetworkSwitch();
        String prefix = "GZ后台";

        String state = gzHosterEnabled ? "测试服务器" : "正式服务器";

        return prefix + "(当前:" + state + ")";
    }

    /**
     * Same wording as the GZ label, but driven by isNetworkSwitchOn. initGrayModeView also reads
     * that flag to decide whether the gray row is visible.
     */
    private String buildQxinBackendLabel() {
        boolean qxinHostEnabled = AppServerConfig.isNetworkSwitchOn();
        String prefix = "QXIN后台";
        String state = qxinHostEnabled ? "测试服务器" : "正式服务器";

        return prefix + "(当前:" + state + ")";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the exact value 3 survives a stop; any other count starts again from 0 on the next
        // visit.
        if (menuPrepareCount != 3) {
            menuPrepareCount = 0;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any dialog still held in progressDialog, so it does not outlive the visible
        // activity.
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Stays true in every case except copy_phone_info, which may clear it. For that reason,
        // the toggles written as x ? false : flag behave exactly like !x.
        boolean flag = true;
        int id = v.getId();
        switch (id) {
        case R.id.hello_test:
            promptHelloCount();
            break;
        case R.id.protocol_monitor:
        {
            // The flag is flipped first and the label rebuilt from the new value. The window is
            // then shown or hidden according to the old value, and only opening gives a toast.
            boolean protocolMonitorOn = AppServerConfig.isProSwitch();
            AppServerConfig.setProSwitch(!protocolMonitorOn);
            this.protocolMonitorView.setText(buildProtocolMonitorLabel());
            if (!protocolMonitorOn) {
                MicroMsgEngine.getInstance().showProtocolMonitor();
                ToastUtils.showToastWithDuration("打开成功", Toast.LENGTH_SHORT);
                break;
            }
            MicroMsgEngine.getInstance().hideProtocolMonitor();
            break;
        }
        case R.id.qxinsvr_monitor:
        {
            // Turning the switch on opens the QxinSvr window. Turning it off only clears the flag
            // and asks, by toast, to close from the monitor window itself; no hide call is made
            // here.
            boolean qxinSvrMonitorOn = AppServerConfig.isQxinServiceSwitch();
            AppServerConfig.setQxinServiceSwitch(qxinSvrMonitorOn ? false : flag);
            this.qxinSvrMonitorView.setText(buildQxinSvrMonitorLabel());
            if (!qxinSvrMonitorOn) {
                MicroMsgEngine.getInstance().showQxinSvrMonitor();
                ToastUtils.showToastWithDuration("打开成功", Toast.LENGTH_SHORT);
                break;
            }
            ToastUtils.showToastWithDuration("请从监控窗口关闭", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.change_gz_backend:
            // The label is rebuilt after switchGzServer, so it shows whatever
            // isUpdateNetworkSwitch holds once the switch has run.
            MicroMsgEngine.getInstance().switchGzServer();
            this.gzBackendView.setText(buildGzBackendLabel());
            ToastUtils.showToastWithDuration("切换服务器成功", Toast.LENGTH_SHORT);
            break;
        case R.id.change_qxin_backend:
            // Shows a progress dialog titled 切换服务器 with a logging-out message, then hands the work
            // to ServerSwitchThread. The row's label is not changed in this branch.
            DialogUtil.showProgressDialog(this, "切换服务器", "正在注销,请稍候...");
            new ServerSwitchThread(this).start();
            break;
        case R.id.gray_mode:
            // Switching to gray mode requires a gray IP. With none set, the user is told to
            // long-press first (IpLongClickListener) and nothing else happens.
            if (AppServerConfig.getGrayIp() == null) {
                ToastUtils.showToastWithDuration("请先长按设置灰度IP", Toast.LENGTH_SHORT);
                break;
            }
            DialogUtil.showProgressDialog(this, "切换灰度模式", "正在注销,请稍候...");
            new GrayModeThread(this).start();
            break;
        case R.id.emoticon_info:
            // Lists the known smiley packages in a plain message dialog, or "none" when the model
            // has no items.
            DialogUtil.showMessageDialog(this, "表情信息", formatResourceEntries(), null);
            break;
        case R.id.copy_phone_info:
        {
            // Collects model, manufacturer, brand, build display, Android release and SDK level,
            // and the device id into one text copied to the clipboard.
            QXinManager manager = (QXinManager) ServiceLocator.getService("QXinManager");
            String release = Build.VERSION.RELEASE;
            String mid = AccountInfo.getInstance().getPhoneNumber();
            String uuid = ConvertUtil.longToString(manager.getProfile().getUserUuid());
            // A null, blank or "0" phone number clears flag. The uuid and phone number lines are
            // then left out of the copied text, while the device lines are still included.
            if (mid == null || "".equals(mid) || "0".equals(mid)) {
                flag = false;
            }
            String manufacturer = OsVersion.getManufacturer().toLowerCase();
            String imei = PhoneFormatter.getDeviceId(AppContext.context);
            copyToClipboard(new StringBuilder().append("机型： ").append(AppContext.getModel())
                    .append("\n硬件产商： ").append(manufacturer)
                    .append("\n软件产商：").append(Build.BRAND)
                    .append("\n基带版本：").append(Build.DISPLAY)
                    .append("\nadr版本/api： ").append(release).append("/").append(AppContext.getSdkInt())
                    .append("\nimei: ").append(imei).append("\n").append(flag ? "uuid: " + uuid + "\n" : "")
                    .append(flag ? "手机号： " + mid : "").toString());
            ToastUtils.showToastWithDuration("拷贝成功", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.copy_version_info:
        {
            // Hashes the installed package file at sourceDir. When no hash can be produced, the
            // toast 获取失败 (fetch failed) is shown and nothing is copied.
            String localMd5 = Md5Util.md5Path(getApplicationInfo().sourceDir);
            if (localMd5 == null) {
                ToastUtils.showToastWithDuration("获取失败", Toast.LENGTH_SHORT);
                break;
            }
            String versionName = "";
            int buildNumber = 0;
            // If the package lookup throws NameNotFoundException, the copied text falls back to an
            // empty version name and build number 0 instead of aborting.
            try {
                buildNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Combines the local package hash with the patch and whole-package checksums and
            // download URLs from the update components, so they can be compared side by side.
            copyToClipboard("Version/BuildNo: " + versionName + "/" + buildNumber + "\nChannelId: "
                    + StringUtils.nullToEmpty(AppServerConfig.getPartnerId()) + "\nLocalMd5: " + localMd5
                    + "\nPatchMd5: " + CloudUpdateManager.getPatchChecksum() + "\nWholeMd5: "
                    + CloudUpdateManager.getSoftChecksum() + "\nPatchUrl: " + UpdateDownloader.getInstance().getPatchUrl()
                    + "\nWholeUrl: " + UpdateDownloader.getInstance().getWholeUrl());
            ToastUtils.showToastWithDuration("拷贝成功", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.network_opreate:
        {
            QXinManager qxinManager = (QXinManager) ServiceLocator.getService("QXinManager");
            // When the service is missing, only the toast 启动服务失败 (failed to start service) is
            // shown. Otherwise reset() is called, and the toast says the effect shows on the next
            // network operation.
            if (qxinManager == null) {
                ToastUtils.showToastWithDuration("启动服务失败", Toast.LENGTH_SHORT);
                break;
            }
            qxinManager.reset();
            ToastUtils.showToastWithDuration("执行成功,执行Q信网络操作可触发", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.get_mid:
            // Copies the account phone number and key id as shown by AccountInfo, with no login
            // check; onCreate hides this row when logged out.
            copyToClipboard("mid: " + AccountInfo.getInstance().getPhoneNumber() + "\natKey: "
                    + AccountInfo.getInstance().getKeyId());
            ToastUtils.showToastWithDuration("拷贝成功", Toast.LENGTH_SHORT);
            break;
        case R.id.contact_times_flag:
        {
            // Flips the contact-frequency flag and relabels the row. According to the label, the
            // change only takes effect after a long press on it.
            boolean contactFreqDisplayEnabled = AppServerConfig.isCtSwitch();
            AppServerConfig.setCtSwitch(contactFreqDisplayEnabled ? false : flag);
            refreshContactFreqLabel();
            ToastUtils.showToastWithDuration("切换成功", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.search_msgid:
            promptMsgIdSearch();
            break;
        case R.id.search_groupid:
            promptGroupIdSearch();
            break;
        case R.id.stranger_screening:
            promptStrangerSearch();
            break;
        case R.id.log_switch:
        {
            // Flips the log switch, then rebuilds both the switch label and the SD card label,
            // which shows the log path.
            boolean logEnabled = AppServerConfig.isLogSwitch();
            AppServerConfig.setLogSwitch(logEnabled ? false : flag);
            refreshLogSwitchLabels();
            ToastUtils.showToastWithDuration("切换成功", Toast.LENGTH_SHORT);
            break;
        }
        case R.id.net_log:
            toggleNetLog();
            break;
        case R.id.getfollowdata:
            queryCloudFollowers();
            break;
        case R.id.query_common_weather:
            queryCommonWeather();
            break;
        case R.id.query_city_weather:
            promptCityWeatherSearch();
            break;
        case R.id.flow_test:
            promptFlowTestData();
            break;
        case R.id.faq:
            initPlaceholderViewA();
            break;
        case R.id.activity_details:
            initPlaceholderViewB();
            break;
        case R.id.msg_window_test:
            promptTestParams();
            break;
        case R.id.hibernate_test:
            promptSleepParams();
            break;
        case R.id.thread_test:
            startThreadTask();
            break;
        case R.id.retry_qsync:
            // Sets the static AutoRegister.sRetryPending flag. The toast says the next automatic
            // activation will be blocked.
            AutoRegister.sRetryPending = true;
            ToastUtils.showToastWithDuration("已经屏蔽下次自动激活Q信", Toast.LENGTH_SHORT);
            break;
        case R.id.db_backup_btn:
            backupDatabase();
            break;
        case R.id.db_restore_btn:
            restoreDatabase();
            break;
        default:
            break;
        }
    }

    private void refreshContactFreqLabel() {
        String contactFreqLabel = buildContactFreqLabel();
        this.contactFreqView.setText(contactFreqLabel);
    }

    /**
     * Refreshes both rows because the SD card label includes Logger.getLogPath(). Outside code
     * reaches this through refreshLogSwitch.
     */
    private void refreshLogSwitchLabels() {
        this.logSwitchView.setText(buildLogSwitchLabel());
        this.sdCardView.setText(buildSdCardLabel());
    }

    /**
     * Blocks on fetchFollowers, which fills outList as an out-parameter. A return of -110 means
     * 登录失败 (login failed), zero or below means 获取失败 (fetch failed), and a positive code with a
     * null list means 网络超时 (network timeout). Only a non-empty list reaches the dialog.
     */
    private void queryCloudFollowers() {
        AtomicReference<ArrayList<UserItem>> outList = new AtomicReference<ArrayList<UserItem>>();
        int rc = MicroMsgEngine.getInstance().fetchFollowers(outList);
        if (-110 == rc) {
            ToastUtils.showToastWithDuration("登录失败", Toast.LENGTH_SHORT);
        } else if (rc <= 0) {
            ToastUtils.showToastWithDuration("获取失败", Toast.LENGTH_SHORT);
        } else {
            ArrayList<UserItem> userList = outList.get();
            if (userList == null) {
                ToastUtils.showToastWithDuration("网络超时", Toast.LENGTH_SHORT);
            } else if (userList.size() == 0) {
                ToastUtils.showToastWithDuration("0个关注人", Toast.LENGTH_SHORT);
            } else {
                String followers = formatUserItems(userList);
                DialogUtil.showMessageDialog(this, "云端关注人数据", followers, null);
            }
        }
    }

    /**
     * Null entries are skipped. Each city block ends with an extra newline, so blocks are
     * separated by a blank line.
     */
    private String formatWeatherCities(ArrayList<WeatherCityInfo> cities) {
        StringBuilder sb = new StringBuilder();
        for (WeatherCityInfo city : cities) {
            if (city != null) {
                sb.append(formatWeatherCity(city));
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Frames one city between dashed rules, headed by position.city, with its daily lines from
     * formatWeatherDays in between.
     */
    private String formatWeatherCity(WeatherCityInfo city) {
        return "----------------------\n" + city.position.city + ":\n" + formatWeatherDays(city.infos)
                + "----------------------\n";
    }

    /**
     * Each non-null day prints its date and then five label lines. Each line holds a paired
     * begin/end value: min/max temperature, weather text, weather id, wind direction and wind
     * strength. Null days are skipped silently.
     */
    private String formatWeatherDays(ArrayList<WeatherDayInfo> days) {
        StringBuilder builder = new StringBuilder();
        for (WeatherDayInfo day : days) {
            if (day != null) {
                builder.append(day.date);
                builder.append("\n");
                builder.append("温度: ");
                builder.append(day.tmin);
                builder.append(" ");
                builder.append(day.tmax);
                builder.append("\n");
                builder.append("天气: ");
                builder.append(day.bwea);
                builder.append(" ");
                builder.append(day.ewea);
                builder.append("\n");
                builder.append("天气id: ");
                builder.append(day.bweaid);
                builder.append(" ");
                builder.append(day.eweaid);
                builder.append("\n");
                builder.append("风向: ");
                builder.append(day.bwd);
                builder.append(" ");
                builder.append(day.ewd);
                builder.append("\n");
                builder.append("风级: ");
                builder.append(day.bws);
                builder.append(" ");
                builder.append(day.ews);
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Returns "none" for a null or empty map. Otherwise it concatenates one block per non-null
     * package. Package order follows HashMap iteration and is not stable.
     */
    private String formatResourceEntries() {
        HashMap items = SmileyDataModel.getInstance().getSmileyItems();
        String result;
        if ((items != null) && (items.size() > 0)) {
            StringBuilder itemsText = new StringBuilder();
            // The map is raw, so its values are cast to SmileyPkgItem here. A value of another
            // type would fail with ClassCastException inside the loop.
            for (SmileyPkgItem item : (Collection<SmileyPkgItem>) items.values()) {
                if (item != null) {
                    itemsText.append(formatResourceEntry(item));
                    itemsText.append("---------------\n");
                }
            }
            result = itemsText.toString();
        } else {
            result = "none";
        }

        return result;
    }

    /**
     * Prints the fields under fixed labels as they stand: the count line shows item.version, and
     * shouldDownload shows item.visible.
     */
    private String formatResourceEntry(SmileyPkgItem item) {
        String resId = "resid:" + item.pkgId + "\n";
        String name = "name:" + item.name + "\n";
        String count = "count:" + item.version + "\n";
        String size = "size:" + item.size + "\n";
        String hasDownload = "hasDownload:" + item.downloaded + "\n";
        String shouldDownload = "shouldDownload:" + item.visible + "\n";
        String hasNewPkg = "hasNewPkg:" + item.hasUpdate + "\n";
        String autoDownloadType = "autoDownloadType:" + item.connectType + "\n";
        String smileyType = "smileyType:" + item.emotionType + "\n";
        return resId + name + count + size + hasDownload + shouldDownload + hasNewPkg + autoDownloadType
                + smileyType;
    }

    /**
     * Each user prints its name, then its uuid and id via formatIdInfo, followed by a blank line.
     * An empty list yields an empty string, but queryCloudFollowers never passes one.
     */
    private String formatUserItems(ArrayList<UserItem> items) {
        StringBuilder sb = new StringBuilder();
        for (UserItem item : items) {
            sb.append(item.name);
            sb.append(":\n");
            sb.append(formatIdInfo(item.userid));
            sb.append("\n");
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * A null IdInfo prints the literal "null", so one broken entry does not stop the whole list.
     */
    private String formatIdInfo(IdInfo info) {
        String result;
        if (info == null) {
            result = "null";
        } else {
            String uuidLine = "uuid:" + info.uuid + "\n";
            String idLine = "id:" + info.id;
            result = uuidLine + idLine;
        }
        return result;
    }

    /**
     * Returns a non-empty list or null. Every failure path except a missing handler 1074 shows a
     * toast first, so callers only need to check for null. The call blocks until
     * requestCityWeather returns.
     */
    private final ArrayList<WeatherCityInfo> fetchWeatherData(ArrayList<CityInfo> cities) {
        ArrayList<WeatherCityInfo> result = null;
        QXinManager qxinManager = (QXinManager) ServiceLocator
                .getService("QXinManager");
        if (qxinManager != null) {
            AtomicReference<ArrayList<WeatherCityInfo>> outList = new AtomicReference<ArrayList<WeatherCityInfo>>();
            // Looks up the handler registered under 1074 and casts it to WeatherHandler. A null
            // handler returns null without any message to the user.
            BaseHandler handler = qxinManager.getHandler(1074);
            if (handler != null) {
                WeatherHandler weatherHandler = (WeatherHandler) handler;
                int ret = weatherHandler.requestCityWeather(cities, outList);
                // Same return-code handling as queryCloudFollowers. An empty result also returns
                // null, after the toast 无对应天气数据 (no matching weather data).
                if (-110 == ret) {
                    ToastUtils.showToastWithDuration("登录失败", Toast.LENGTH_SHORT);
                } else if (ret <= 0) {
                    ToastUtils.showToastWithDuration("获取失败", Toast.LENGTH_SHORT);
                } else {
                    result = outList.get();
                    if (result == null) {
                        ToastUtils.showToastWithDuration("网络超时", Toast.LENGTH_SHORT);
                        result = null;
                    } else if (result.size() == 0) {
                        ToastUtils.showToastWithDuration("无对应天气数据", Toast.LENGTH_SHORT);
                        result = null;
                    }
                }
            }
        } else {
            ToastUtils.showToastWithDuration("启动服务失败", Toast.LENGTH_SHORT);
        }
        return result;
    }

    /**
     * Requests weather for the fixed city list from buildTestCityList. On success the formatted
     * cities go into a dialog; on failure fetchWeatherData has already shown its toast.
     */
    private void queryCommonWeather() {
        ArrayList<CityInfo> cities = buildTestCityList();
        ArrayList<WeatherCityInfo> weatherCities = fetchWeatherData(cities);
        if (weatherCities != null) {
            String data = formatWeatherCities(weatherCities);
            DialogUtil.showMessageDialog(this, "常用天气数据", data, null);
        }
    }

    /**
     * The label names the action a tap performs, not the current state: while the monitor is on it
     * reads 关闭 (close).
     */
    private String buildProtocolMonitorLabel() {
        boolean protocolMonitorOn = AppServerConfig.isProSwitch();
        String protocolMonitorText;
        if (protocolMonitorOn) {
            protocolMonitorText = "关闭协议监控窗口";
        } else {
            protocolMonitorText = "打开协议监控窗口";
        }
        return protocolMonitorText;
    }

    /**
     * Follows the same action-style wording as buildProtocolMonitorLabel, driven by the
     * QxinService switch.
     */
    private String buildQxinSvrMonitorLabel() {
        String qxinSvrMonitorText;
        boolean qxinSvrMonitorOn = AppServerConfig.isQxinServiceSwitch();
        if (qxinSvrMonitorOn) {
            qxinSvrMonitorText = "关闭QxinSvr监控窗口";
        } else {
            qxinSvrMonitorText = "打开QxinSvr监控窗口";
        }
        return qxinSvrMonitorText;
    }

    /**
     * Opens an input dialog with an empty message. The typed number is handled by
     * FriendSearchCallback, which receives this activity.
     */
    private void promptStrangerSearch() {
        String title = "查找某号码是否是漫游好友";
        String message = "";
        FriendSearchCallback callback = new FriendSearchCallback(this);
        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * Same input-dialog pattern as promptStrangerSearch. The message id typed in goes to
     * MessageLookupCallback.
     */
    private void promptMsgIdSearch() {
        String title = "根据MsgId查找Q信消息";
        String message = "";
        MessageLookupCallback callback = new MessageLookupCallback(this);

        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * The group id typed in goes to GroupLookupCallback.
     */
    private void promptGroupIdSearch() {
        String title = "根据GroupId查找Q信群";
        String message = "";
        GroupLookupCallback callback = new GroupLookupCallback(this);

        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * The city typed in goes to CityLookupCallback, which can reach fetchWeatherData and
     * formatWeatherCities through the static bridges.
     */
    private void promptCityWeatherSearch() {
        String title = "根据城市查找天气";
        String message = "";
        CityLookupCallback callback = new CityLookupCallback(this);

        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * For example, 12345 yields "号码：12345" followed on the next line by 是漫游好友 (is a roaming
     * friend) or 不是漫游好友 (is not).
     */
    private String describeFriendStatus(long number) {
        String string = "号码：" + number + "\n";
        boolean isFriend = isRoamingFriend(number);
        String result;
        if (isFriend) {
            result = string + "是漫游好友";
        } else {
            result = string + "不是漫游好友";
        }
        return result;
    }

    /**
     * Blocks on getRoamingFriends. A null list posts what=6 with 网络错误 (network error) to
     * callbackHandler and returns false, so describeFriendStatus then reports "not a friend".
     * Matching converts the number with ConvertUtil.longToString and compares it to each entry's
     * toString.
     */
    private boolean isRoamingFriend(long number) {
        boolean isFriend = false;
        ArrayList friends = MicroMsgEngine.getInstance().getRoamingFriends();
        if (friends == null) {
            Message message = callbackHandler.obtainMessage(6);
            message.obj = "网络错误";
            callbackHandler.sendMessage(message);
        } else {
            String uuidString = ConvertUtil.longToString(number);
            for (int i = 0; i < friends.size(); i++) {
                // The roaming list holds the matched friends' numbers as strings.
                Object item = friends.get(i);
                if (item != null) {
                    String rcmendId = item.toString();
                    if (rcmendId != null && rcmendId.equals(uuidString)) {
                        return true;
                    }
                }
            }
        }

        return isFriend;
    }

    /**
     * An id of 0 is answered without opening storage. A missing message, or one that is not a
     * QxinMessage, gets the same 无对应消息 (no matching message) text.
     */
    private String describeMessage(long id) {
        String result;
        if (0L == id) {
            result = "msgId:" + ConvertUtil.longToString(id) + "\n无对应消息";
        } else {
            MessageStorage storage = new MessageStorage(1);
            MessageItem message = storage.getMsgByMsgId(id);
            if (message == null) {
                result = "msgId:" + ConvertUtil.longToString(id) + "\n无对应消息";
            } else if (!(message instanceof QxinMessage)) {
                result = "msgId:" + ConvertUtil.longToString(id) + "\n无对应消息";
            } else {
                QxinMessage item = (QxinMessage) message;
                // Group messages add the group id and the name looked up from storage. Other
                // messages add nothing between the address and body lines.
                String groupText = item.isGroupMsg()
                        ? "grpId:" + item.getGrpId() + "\ngrpName:"
                                + orNullText(storage.queryGrpNameFromGId(item.getGrpId())) + "\n"
                        : "";
                String text = new StringBuilder().append("address:").append(orNullText(item.getAddress()))
                        .append("\n").append(groupText)
                        .append("body:").append(orNullText(item.getBody())).append("\n").append("time:")
                        .append(orNullText(item.getDisplayTime())).append("\n").append("readed:")
                        .append(item.getRead() == 1 ? "已读" : "未读").append("\n").append("attId:")
                        .append(orNullText(item.getAttachmentId())).toString();
                result = "msgId:" + ConvertUtil.longToString(id) + "\n" + text;
            }
        }
        return result;
    }

    /**
     * Handles id 0 and a missing conversation the same way, reporting 无对应群 (no matching group). A
     * found group prints its id and group name.
     */
    private String describeGroup(long grpId) {
        String result;
        if (0L == grpId) {
            String grpText = "grpId:" + ConvertUtil.longToString(grpId) + "\n";
            String noGrpText = "无对应群";
            result = grpText + noGrpText;
        } else {
            ExtendedItem group = new MessageStorage(1).getConversionFromGid(grpId);
            if (group == null) {
                String grpText = "grpId:" + ConvertUtil.longToString(grpId) + "\n";
                String noGrpText = "无对应群";
                result = grpText + noGrpText;
            } else {
                String nameText = "grpName:" + group.getGroupInfo().getName() + "\n";
                String text = "grpId:";
                result = text + ConvertUtil.longToString(grpId) + "\n" + nameText;
            }
        }
        return result;
    }

    /**
     * Substitutes the literal "null" so string building never depends on whether a field is set.
     */
    private String orNullText(String text) {
        String result = text;
        if (text == null) {
            result = "null";
        }
        return result;
    }

    /**
     * The allowed ranges appear only in the dialog title: count 1-500, interval 10-60000 ms. This
     * method checks nothing; IntervalInputCallback receives the input.
     */
    private void promptTestParams() {
        String title = "参数(条数1-500,毫秒10-60000)";
        String message = "";
        IntervalInputCallback callback = new IntervalInputCallback(this);
        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * Combines the current log path with whether external storage is mounted at the time of the
     * call.
     */
    private String buildSdCardLabel() {
        boolean available = StorageUtil.isExternalStorageMounted();
        String logText = Logger.getLogPath();
        String sdCardText;
        if (available) {
            sdCardText = logText + "(Sd卡可用)";
        } else {
            sdCardText = logText + "(Sd卡不可用)";
        }
        return sdCardText;
    }

    /**
     * Uses the android.text ClipboardManager, which takes plain text through setText. Each copy
     * replaces the previous clipboard contents.
     */
    private void copyToClipboard(String text) {
        ClipboardManager service = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        service.setText(text);
    }

    /**
     * Does nothing when no dialog is held or it is already hidden, so repeated pauses are
     * harmless.
     */
    private void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Incremented on every menu preparation; the value is only acted on in onStop.
        menuPrepareCount += 1;
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Sets up the click handler, the IP long-press handler, visibility and label together. Outside
     * code can therefore rebuild the whole row after a server change through reinitGrayModeView.
     */
    private void initGrayModeView() {
        this.grayModeView = ((TextView) findViewById(R.id.gray_mode));
        this.grayModeView.setOnClickListener(this);
        this.grayModeView.setOnLongClickListener(new IpLongClickListener(this));
        // 仅在正式服务器下显示
        int showGrayMode = 1;
        // The row stays visible only on the production backend, that is, when isNetworkSwitchOn is
        // false.
        if (AppServerConfig.isNetworkSwitchOn())
            showGrayMode = 0;
        int visibility = View.GONE;
        if (showGrayMode != 0) {
            visibility = View.VISIBLE;
        }
        this.grayModeView.setVisibility(visibility);
        this.grayModeView.setText(buildGrayModeLabel());
    }

    /**
     * Shows the current gray mode (灰度 or 不灰度) and reminds the user that a long press sets the IP.
     */
    private String buildGrayModeLabel() {
        boolean isGrayMode = AppServerConfig.isNetworkGrayMode();
        String prefix = "切换灰度";
        String grayModeText;
        if (isGrayMode) {
            grayModeText = "灰度";
        } else {
            grayModeText = "不灰度";
        }
        return prefix + "(当前:" + grayModeText + ")" + "(长按设IP)";
    }

    /**
     * The engine fills the two AtomicIntegers as out-parameters. For example, count 20 and
     * interval 500 give the label 消息窗口测试(20,500).
     */
    private void refreshMsgWindowTest() {
        AtomicInteger count = new AtomicInteger();
        AtomicInteger interval = new AtomicInteger();
        MicroMsgEngine.getInstance().getMsgWindowTestParams(count, interval);

        String msgText = "消息窗口测试" + "(" + count.get() + "," + interval.get() + ")";
        this.msgWindowTestView.setText(msgText);
    }

    /**
     * Must run after setContentView. refreshMsgWindowTest writes to msgWindowTestView, which this
     * method assigns.
     */
    private void initMsgWindowTestView() {
        this.msgWindowTestView = ((TextView) findViewById(R.id.msg_window_test));
        this.msgWindowTestView.setOnClickListener(this);
        refreshMsgWindowTest();
    }

    /**
     * Tapping asks for new parameters. A long press goes to ServiceToggleListener. The label is
     * filled at once.
     */
    private void initSleepTestView() {
        this.sleepTestView = ((TextView) findViewById(R.id.hibernate_test));
        this.sleepTestView.setOnClickListener(this);
        this.sleepTestView
                .setOnLongClickListener(new ServiceToggleListener(this));
        refreshSleepTest();
    }

    /**
     * With no QXinManager the label is left unchanged. Otherwise the profile, cast to
     * ConnectionManager, fills start, end and interval. The interval is divided by 1000, so start
     * 8, end 22, interval 60000 and flag on give "(8,22,60,true)".
     */
    private void refreshSleepTest() {
        QXinManager manager = (QXinManager) ServiceLocator
                .getService("QXinManager");
        if (manager != null) {
            AtomicLong start = new AtomicLong();
            AtomicLong end = new AtomicLong();
            AtomicLong interval = new AtomicLong();
            boolean open = ((ConnectionManager) manager.getProfile()).isQxinFlag();
            ((ConnectionManager) manager.getProfile()).fillHelloWindow(start, end, interval);
            String sleepText = "休眠测试" + "(" + start.get() + "," + end.get()
                    + "," + interval.get() / 1000L + "," + open + ")";
            sleepTestView.setText(sleepText);
        }
    }

    /**
     * Asks for the three sleep parameters in the order start, end, interval; TripleInputCallback
     * handles the text.
     */
    private void promptSleepParams() {
        String title = "(开始,结束,间隔)";
        String message = "";
        TripleInputCallback callback = new TripleInputCallback(this);
        DialogUtil.showRequiredInputDialog(this, title, message, false, callback);
    }

    /**
     * Builds a fixed list of 18 CityInfo entries, each with its country, area and city fields
     * filled in. queryCommonWeather sends the whole list in one request.
     */
    private ArrayList<CityInfo> buildTestCityList() {
        ArrayList<CityInfo> cityList = new ArrayList<CityInfo>();

        CityInfo beijing = new CityInfo();
        beijing.country = "中国";
        beijing.area = "北京";
        beijing.city = "北京";

        CityInfo chengdu = new CityInfo();
        chengdu.country = "中国";
        chengdu.area = "四川";
        chengdu.city = "成都";

        CityInfo harbin = new CityInfo();
        harbin.country = "中国";
        harbin.area = "哈尔滨";
        harbin.city = "哈尔滨";

        CityInfo lhasa = new CityInfo();
        lhasa.country = "中国";
        lhasa.area = "西藏";
        lhasa.city = "拉萨";

        CityInfo shanghai = new CityInfo();
        shanghai.country = "中国";
        shanghai.area = "上海";
        shanghai.city = "上海";

        CityInfo taipei = new CityInfo();
        taipei.country = "中国";
        taipei.area = "台湾";
        taipei.city = "台北";

        CityInfo urumqi = new CityInfo();
        urumqi.country = "中国";
        urumqi.area = "新疆";
        urumqi.city = "乌鲁木齐";

        CityInfo xian = new CityInfo();
        xian.country = "中国";
        xian.area = "陕西";
        xian.city = "西安";

        CityInfo guangzhou = new CityInfo();
        guangzhou.country = "中国";
        guangzhou.area = "广东";
        guangzhou.city = "广州";

        CityInfo hongKong = new CityInfo();
        hongKong.country = "中国";
        hongKong.area = "香港";
        hongKong.city = "香港";

        CityInfo macau = new CityInfo();
        macau.country = "中国";
        macau.area = "澳门";
        macau.city = "澳门";

        CityInfo antarctica = new CityInfo();
        antarctica.country = "南极洲";
        antarctica.area = "南极洲";
        antarctica.city = "南极洲";

        CityInfo changsha = new CityInfo();
        changsha.country = "中国";
        changsha.area = "四川";
        changsha.city = "长沙";

        CityInfo huizhou = new CityInfo();
        huizhou.country = "中国";
        huizhou.area = "广东";
        huizhou.city = "惠州";

        CityInfo nanning = new CityInfo();
        nanning.country = "中国";
        nanning.area = "广西";
        nanning.city = "南宁";

        CityInfo zhengzhou = new CityInfo();
        zhengzhou.country = "中国";
        zhengzhou.area = "河南";
        zhengzhou.city = "郑州";

        CityInfo shantou = new CityInfo();
        shantou.country = "中国";
        shantou.area = "广东";
        shantou.city = "汕头";

        CityInfo jilin = new CityInfo();
        jilin.country = "中国";
        jilin.area = "吉林";
        jilin.city = "吉林市";

        // The list order is the order sent to requestCityWeather.
        cityList.add(beijing);
        cityList.add(chengdu);
        cityList.add(harbin);
        cityList.add(lhasa);
        cityList.add(shanghai);
        cityList.add(taipei);
        cityList.add(urumqi);
        cityList.add(xian);
        cityList.add(guangzhou);
        cityList.add(hongKong);
        cityList.add(macau);
        cityList.add(antarctica);
        cityList.add(changsha);
        cityList.add(huizhou);
        cityList.add(nanning);
        cityList.add(zhengzhou);
        cityList.add(shantou);
        cityList.add(jilin);

        return cityList;
    }

    /**
     * Runs BulkSmsRunnable on a new plain thread. No reference is kept, so the thread cannot be
     * cancelled from here.
     */
    private void startThreadTask() {
        Runnable runnable = new BulkSmsRunnable(this);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * The 1-1000 range appears only in the dialog title. CountInputCallback receives the typed
     * count, and startHelloThread can be reached through startHello.
     */
    private void promptHelloCount() {
        String message = "输入测速Hello包个数(1-1000)";
        String inputText = "";

        CountInputCallback callback = new CountInputCallback(this);
        DialogUtil.showRequiredInputDialog(this, message, inputText, false, callback);
    }

    /**
     * Starts SpeedTestRunnable with the requested count on a fresh thread. Each call creates
     * another thread, so repeated taps run tests in parallel.
     */
    private void startHelloThread(int count) {
        Runnable runnable = new SpeedTestRunnable(this, count);
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Requires the measurement to have started; this uses hasStarted, while the row label uses
     * isRunning. The report is built once, and the same text is passed to LogSaveClickListener for
     * saving.
     */
    private void promptFlowTestData() {
        boolean enabled = ProtocolMeasure.getInstance().getMeasure().hasStarted();
        if (!enabled) {
            String tip = "请先开启测试";
            ToastUtils.showToastWithDuration(tip, Toast.LENGTH_SHORT);
        } else {
            String stats = ProtocolMeasure.getInstance().getMeasure().buildReport();
            String positive = "保存到日志";
            String negative = "取消";

            DialogUtil.showButtonDialog(this, "流量测试数据", stats, positive, negative,
                    new LogSaveClickListener(this, stats));
        }
    }

    /**
     * Shows 已打开NetLog (NetLog on) or 打开NetLog失败 (failed to open NetLog) according to
     * enableProtocolLog's result. The labels are refreshed on both paths.
     */
    private void toggleNetLog() {
        if (AppServerConfig.enableProtocolLog()) {
            ToastUtils.showToastWithDuration("已打开NetLog", Toast.LENGTH_SHORT);
        } else {
            ToastUtils.showToastWithDuration("打开NetLog失败", Toast.LENGTH_SHORT);
        }
        refreshLogSwitchLabels();
    }

    /**
     * Copies every qxin_mb_*.db file from the app's databases directory into getFilesDir(),
     * overwriting earlier copies because of -f.
     */
    private void backupDatabase() {
        ShellUtil.exec("cp -f /data/data/com.tencent.qqphonebook/databases/qxin_mb_*.db " + getFilesDir());
    }

    /**
     * Copies the files saved by backupDatabase back over the databases directory; it reverses
     * backupDatabase with the same file pattern.
     */
    private void restoreDatabase() {
        ShellUtil.exec("cp -f " + getFilesDir() + "/qxin_mb_*.db /data/data/com.tencent.qqphonebook/databases/");
    }
}
