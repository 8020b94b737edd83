/*
 * A hidden configuration and diagnostics screen. It inflates a dialog-styled layout and fills a
 * set of TextViews with labels built from Settings, ServerInfo and AppService. A click either
 * flips a setting in place and rebuilds that view's label, or shows a progress dialog and starts a
 * background task (SwitchServerTask, SwitchGrayTask). The public static accessors give those
 * tasks, HideHandler and the long-click listeners this activity's label builders, views and
 * handler. Every label is rebuilt from current state on each call, so after any change a caller
 * refreshes a view by setting the freshly built text.
 */
package com.tencent.qqphonebook.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import java.sql.Date;

import com.tencent.qqphonebook.R;

import unnamed.Logger;
import unnamed.DeviceInfo;
import unnamed.AccountInfo;
import unnamed.ProxyConfig;
import unnamed.PhoneNumberFormatter;
import unnamed.ServerInfo;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.SocketState;
import unnamed.StorageUtil;
import unnamed.Settings;
import unnamed.DialogBuilder;
import unnamed.SwitchServerTask;
import unnamed.LogSwitchLongClickListener;
import unnamed.HideHandler;
import unnamed.GrayModeLongClickListener;
import unnamed.SwitchGrayTask;
import unnamed.AppContext;
import unnamed.DeviceUtil;
import unnamed.TextUtil;
import unnamed.AppService;

/**
 * Each TextView field works as a button whose text shows the current state of one setting, so
 * every handler that changes a setting must also reset the matching text.
 */
public class HideActivity extends BaseActivity implements View.OnClickListener {
    private ProgressDialog progressDialog;
    private TextView qxinServerView;
    private TextView gzServerView;
    private TextView connectionStatusView;
    private TextView updateView;
    private TextView smsView;
    private TextView adsView;
    private TextView copyInfoView;
    private TextView sdCardView;
    private TextView logSwitchView;

    private TextView packModeView;
    private TextView dualSendView;

    private TextView trafficLogView;

    private TextView grayModeView;

    private final int stateCodeB = 4;
    private final int stateCodeA = 3;
    /**
     * The handler is built with this activity and handed out through getHandler, which gives
     * background work a way back to the UI thread.
     */
    private final Handler barHandler = new HideHandler(this);

    // Accessors used by the helper classes that work on this activity.
    public static String getQxinServerText(HideActivity activity) {
        // The label reads Settings when it is called, so a helper that calls this after switching
        // servers gets the new state, not the one shown at creation.
        return activity.buildQxinServerText();
    }

    public static TextView getQxinServerView(HideActivity activity) {
        return activity.qxinServerView;
    }

    /**
     * Besides re-reading the gray-mode flag, this re-applies the visibility rule, so the gray-mode
     * button appears or disappears when the QXIN server choice changes.
     */
    public static void refreshGrayModeView(HideActivity activity) {
        activity.initGrayModeView();
    }

    public static String getGrayModeText(HideActivity activity) {
        return activity.buildGrayModeText();
    }

    public static TextView getGrayModeView(HideActivity activity) {
        return activity.grayModeView;
    }

    public static Handler getHandler(HideActivity activity) {
        return activity.barHandler;
    }

    /**
     * The layout must be set through the DialogBuilder before any findViewById call below, or the
     * lookups find no views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.hide_activity);
        builder.setTitle("配置信息");
        setContentView(builder.build());

        qxinServerView = (TextView) findViewById(R.id.qxin_account_btn);
        qxinServerView.setOnClickListener(this);
        qxinServerView.setVisibility(View.VISIBLE);
        qxinServerView.setText(buildQxinServerText());

        connectionStatusView = (TextView) findViewById(R.id.connection_state_btn);
        connectionStatusView.setOnClickListener(this);
        connectionStatusView.setVisibility(View.VISIBLE);

        gzServerView = (TextView) findViewById(R.id.gz_switch_btn);
        gzServerView.setOnClickListener(this);
        gzServerView.setVisibility(View.VISIBLE);
        gzServerView.setText(buildGzServerText());

        // The update, SMS and ad rows get no click listener, so they only display the last run
        // time and interval from ServerInfo.
        updateView = (TextView) findViewById(R.id.update_status_btn);
        updateView.setVisibility(View.VISIBLE);
        updateView.setText(buildStatusLabel("upd", ServerInfo.getLastUpdateTime(), ServerInfo.getUpdateInterval()));

        smsView = (TextView) findViewById(R.id.sms_status_btn);
        smsView.setVisibility(View.VISIBLE);
        smsView.setText(buildStatusLabel("sms", ServerInfo.getLastSmsTime(), ServerInfo.getSmsInterval()));

        adsView = (TextView) findViewById(R.id.ad_status_btn);
        adsView.setVisibility(View.VISIBLE);
        adsView.setText(buildStatusLabel("ads", ServerInfo.getLastAdsTime(), ServerInfo.getAdsInterval()));

        copyInfoView = (TextView) findViewById(R.id.copy_info_btn);
        copyInfoView.setOnClickListener(this);
        copyInfoView.setVisibility(View.VISIBLE);
        copyInfoView.setText("拷贝手机信息到剪切板");

        logSwitchView = (TextView)findViewById(R.id.log_switch_btn);
        logSwitchView.setOnClickListener(this);
        logSwitchView.setVisibility(View.VISIBLE);
        logSwitchView.setText(buildLogSwitchText());
        // A plain click flips the log flag, and the long-click listener is given this activity so
        // it can act on the flag once it is saved; the label says the change takes effect on long
        // press.
        logSwitchView.setOnLongClickListener(new LogSwitchLongClickListener(this));

        sdCardView = (TextView) findViewById(R.id.test_sd_btn);
        sdCardView.setOnClickListener(this);
        sdCardView.setVisibility(View.VISIBLE);
        sdCardView.setText(buildSdCardText());

        trafficLogView = (TextView) findViewById(R.id.traffic_log_btn);
        trafficLogView.setOnClickListener(this);
        // The traffic-log row is set up with a listener and text but hidden, so the user cannot
        // reach it.
        trafficLogView.setVisibility(TextView.GONE);
        trafficLogView.setText("流量日志开关");

        // Gray-mode setup lives in its own method because refreshGrayModeView runs it again from
        // outside.
        initGrayModeView();
    }

    /**
     * Builds e.g. "sms(<date> next:24 hours)". java.sql.Date.toString prints only yyyy-mm-dd, so
     * the time of day is lost. The interval in seconds is cut to whole hours by integer division:
     * 86400 gives 24 and 5400 gives 1, and anything under 3600 shows as 0.
     */
    private String buildStatusLabel(String prefix, long ts, long intervalSec) {
        StringBuffer sb = new StringBuffer(20);
        sb.append(prefix);
        sb.append("(");
        sb.append((new Date(ts)).toString());
        sb.append(" next:");
        sb.append(intervalSec/3600); //hour
        sb.append(" hours)");

        return sb.toString();
    }

   
    /**
     * Looks the view up again and resets its listener and text on each call, so the pack-mode
     * click handler uses it to redraw the label after toggling.
     */
    private void initPackModeView() {
        packModeView = (TextView) findViewById(R.id.pack_add_btn);
        packModeView.setOnClickListener(this);
        packModeView.setVisibility(View.VISIBLE);
        packModeView.setText(buildPackModeText());
    }

    private void initDualSendView() {
        dualSendView = (TextView) findViewById(R.id.dual_btn);
        dualSendView.setOnClickListener(this);
        dualSendView.setVisibility(View.VISIBLE);
        dualSendView.setText(buildDualSendText());
    }

    private String buildLogSwitchText() {
        boolean open = Settings.isLogEnabled();
        String status = "当前：" + (open ? "开" : "关");
        return "日志切换(" + status + ")(修改配置后长按生效)";   
    }

    private String buildGzServerText() {
        boolean openTester = Settings.isGzTestServer();
        String tester = "当前:" + (openTester ? "测试服务器" : "正式服务器");
        return "GZ后台(" + tester + ")";  	
    }

    private String buildQxinServerText() {
        boolean openTester = Settings.isQxinTestServer();
        String tester = "当前:" + (openTester ? "测试服务器" : "正式服务器");
        return "QXIN后台(" + tester + ")";      
    }

    private String buildGrayModeText() {
        boolean open = Settings.isGrayMode();
        String status = "当前:" + (open ? "灰度" : "不灰度");
        return "切换灰度(" + status + ")(长按设IP)";       
    }

    /**
     * Returns an empty label when AppService has no ProxyConfig yet, so the row shows blank rather
     * than a state that cannot be read.
     */
    private String buildPackModeText() {        
        AppService as = AppService.getInstance();
        ProxyConfig config = as.getProxyConfig();
        if (config == null) {
            return "";
        }

        boolean flag = config.isPackMode();
        String onOffString = "当前：" + (flag ? "开启" : "关闭");
        return "切换并包模式(" + onOffString + ")";
    }

    /**
     * Same pattern as the pack-mode label: empty when there is no ProxyConfig, otherwise the
     * current dual-send flag.
     */
    private String buildDualSendText() {        
        AppService as = AppService.getInstance();
        ProxyConfig config = as.getProxyConfig();
        if (config == null) {
            return "";
        }

        boolean dual = config.isDualSend();
        String status = "当前：" + (dual ? "开启" : "关闭");
        return "切换双发模式(" + status + ")";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the progress dialog when the screen leaves the foreground, so it does not outlive
        // the visible activity.
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // All cases share one switch on the view id; ids not listed fall to the default case and
        // do nothing.
        final Intent intent = new Intent();
        switch (v.getId()) {
        case R.id.qxin_account_btn:
            // The progress dialog is shown before the server switch thread starts; the task is
            // given this activity so it can reach the views and handler through the static
            // accessors.
            DialogUtil.showProgressDialog(this, "切换服务器", "正在注销,请稍候...");
            // execute switch
            SwitchServerTask switchTask = new SwitchServerTask(this);
            switchTask.start();
            break;
        case R.id.gray_btn:
            // A gray switch needs a gray IP first, which is set by long pressing this same button.
            // With no IP, only a toast is shown and no task starts.
            if (Settings.getGrayIp() == null) {
                ToastUtils.show("请先长按设置灰度IP", 0);
                break;
            }
            DialogUtil.showProgressDialog(this, "切换灰度模式", "正在注销,请稍候...");
            new SwitchGrayTask(this).start();
            break;
        case R.id.connection_state_btn:
        {
            String stateStr = buildConnectionStatus();
            // Fallback text for the case where the status builder returns null.
            if (stateStr == null)
            {
                stateStr = "未启用";
            }            
            DialogUtil.showMessageDialog(this,
                    "当前连接状态",
                    stateStr,
                    null);
            break;
        }
        case R.id.gz_switch_btn:
        {
            AppService as = AppService.getInstance();
            // The GZ switch runs synchronously inside AppService, so the label is rebuilt right
            // away and the success toast follows without a progress dialog.
            as.switchGzServer();
            gzServerView.setText(buildGzServerText());
            ToastUtils.show("切换服务器成功", 0);       
            break;
        }
        case R.id.pack_add_btn:
        {
            ProxyConfig config = AppService.getInstance().getProxyConfig();
            if (config != null) {
                // The flag is toggled only when a ProxyConfig exists, but the view is refreshed
                // either way, which turns the label blank when there is no config.
                config.setPackMode(!config.isPackMode());
            }
            initPackModeView();
            break;
        }
        case R.id.dual_btn:
        {
            ProxyConfig config = AppService.getInstance().getProxyConfig();
            if (config != null) {
                config.setDualSend(!config.isDualSend());
            }
            initDualSendView();
            break;
        }
        case R.id.copy_info_btn: 
        {
            String androidver = android.os.Build.VERSION.RELEASE;
            String number = AccountInfo.getInstance().getPhoneNumber();
            String chip = DeviceUtil.getHardware();
            // The hardware string is lowercased before it is added to the report.
            chip = chip.toLowerCase();

            String imei = PhoneNumberFormatter.format(AppContext.getImei());

            StringBuilder strbuf = new StringBuilder();
            strbuf.append("机型： " + DeviceInfo.getModel()); strbuf.append("\n");
            strbuf.append("硬件产商： " + chip); strbuf.append("\n");
            strbuf.append("软件产商：" + android.os.Build.BRAND); strbuf.append("\n");
            strbuf.append("基带版本：" + android.os.Build.DISPLAY); strbuf.append("\n");
            strbuf.append("adr版本/api： " + androidver + "/" + DeviceInfo.getSdkInt());strbuf.append("\n");
            strbuf.append("imei: " + imei); strbuf.append("\n");
            // The phone number line is added only when a real number is known: null, "" and "0"
            // are all skipped. It is the last line and has no trailing newline.
            if (number != null
                    && !"".equals(number)
                    && !"0".equals(number)) {
                strbuf.append("手机号： " + number);                
            }
            copyToClipboard(strbuf.toString());
            ToastUtils.show("拷贝成功", 0);
            break;
        } case R.id.log_switch_btn: {
            boolean bStatus = Settings.isLogEnabled();
            
            // The log flag is flipped and saved first, then both labels that depend on logging are
            // rebuilt: the switch text and the log-directory/SD-card text.
            Settings.setLogEnabled(!bStatus);
            logSwitchView.setText(buildLogSwitchText());  
            
            // toast
            ToastUtils.show("切换成功", 0);
            
            sdCardView.setText(buildSdCardText());
            break;            
        }

        default:
            break;
        }
    }

    /**
     * Combines the logger's directory with the current SD card state read from StorageUtil, so the
     * text changes if the card is mounted or removed between clicks.
     */
    private String buildSdCardText() {
        String result = null;
        boolean bSdStaus = StorageUtil.isSdCardAvailable();
        result = Logger.getLogDir() + (bSdStaus ? "(Sd卡可用)":"(Sd卡不可用)");
        return result;
    }

    private String formatIpAddress(int i) {
        String[] str = (new String[]{
                (new Integer(i & 0xFF)).toString(),
                (new Integer(i >> 8 & 0xFF)).toString(),
                (new Integer(i >> 16 & 0xFF)).toString(),
                (new Integer(i >> 24 & 0xFF)).toString()});
        return (new StringBuilder()).append(str[0]).append(".").append(str[1]).append(".").append(str[2]).append(".").append(str[3]).toString();
    }

    /**
     * Returns the dotted Wi-Fi address only when Wi-Fi is enabled and the reported address is not
     * 0. Otherwise it returns null, and it also returns null after printing the stack trace of any
     * exception or error thrown by the system service calls.
     */
    private String getWifiIpAddress() {
        try {
            Context context = AppContext.getContext();
            WifiManager wifimanager = (WifiManager)context.getSystemService("wifi");
            WifiInfo wifiinfo = wifimanager.getConnectionInfo();
            int j = 0;
            if (wifiinfo != null)
                j = wifiinfo.getIpAddress();
            // An address of 0 means there is no usable Wi-Fi address, so it is treated the same as
            // Wi-Fi being off.
            if (wifimanager.isWifiEnabled() && j != 0) {
                Logger.info("Log","**** WIFI is on");
                String ipAddress = formatIpAddress(wifiinfo.getIpAddress());
                return ipAddress;
            }
        }
        catch (SecurityException securityexception) {
            securityexception.printStackTrace();
            return null;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
        return null;
    }


    /**
     * A missing SocketState or a null socket both count as offline. In that case the report shows
     * the last server and, when one is available, the Wi-Fi IP. Otherwise it lists the socket's
     * bind, connect and stream-shutdown flags and the server and client endpoints.
     */
    private String buildConnectionStatus() {
        AppService service = AppService.getInstance();
        SocketState ss = service.getSocketState();
        if (ss == null
                || ss.socketNull) {
            String wifiIpAddressStr = getWifiIpAddress();
            String baseStr = null;
            
            baseStr = "当前离线" + "\n上次服务器:" + TextUtil.formatServer(AppService.getInstance().getLastServer());
            
            // The client IP line is added only if Wi-Fi gave an address, so on mobile data the
            // offline report has just two lines.
            if (wifiIpAddressStr != null) {
                StringBuilder builder = new StringBuilder();
                builder.append(baseStr).append("\n");
                builder.append("客户端当前IP：").append(wifiIpAddressStr);
                return builder.toString();
            }
            return baseStr;
        }
        
        StringBuilder builder = new StringBuilder();
        builder.append("Socket ");
        builder.append(ss.socketNull ? "is null" : "is not null");
        builder.append("\n");
        builder.append("Bounded:");
        builder.append(ss.bound ? "已" : "未");
        builder.append("绑定本地端口\n");
        builder.append("Connected:");
        builder.append(ss.connected ? "已" : "未");
        builder.append("连接\n");
        builder.append("接收流:");
        builder.append(ss.inputShutdown ? "已关闭" : "已打开");
        builder.append("\n");
        builder.append("发送流:");
        builder.append(ss.outputShutdown ? "已关闭" : "已打开");
        builder.append("\n");
        builder.append("服务器ip:");
        builder.append(ss.serverIp);
        builder.append(":");
        builder.append(ss.serverPort);
        builder.append("\n");
        builder.append("客户端ip:");
        builder.append(ss.clientIp);
        builder.append(":");
        builder.append(ss.clientPort);
        return builder.toString(); 
    }

    private void copyToClipboard(String content) {
        // Uses the older android.text ClipboardManager, which holds plain text only; the copied
        // content replaces whatever was on the clipboard.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(content);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    

	private void initGrayModeView() {
		// init gray mode view
            grayModeView = (TextView) findViewById(R.id.gray_btn);
            grayModeView.setOnClickListener(this);
            grayModeView.setOnLongClickListener(
                    new GrayModeLongClickListener(this));

            // The gray-mode button is shown only while the QXIN backend is on the production
            // server and is hidden on the test server. Its click and long-click listeners are
            // attached either way.
            boolean show = !Settings.isQxinTestServer();
            grayModeView.setVisibility(show ? TextView.VISIBLE : TextView.GONE );
            grayModeView.setText(buildGrayModeText());
	}

}
