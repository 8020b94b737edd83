/*
 * Settings screen for the messaging service that shows an enabled layout with network, route,
 * auto-forward and voice-call items, or a disabled layout that opens network settings. refreshView
 * runs on every resume and chooses the layout from MessageService.isEnabled and the
 * "close_network" global setting. updateSmartRouteViews and updateRouteItems then enable the
 * dependent items from the user settings "SET_ENABLE_SMART_ROUTE_MSG" and
 * "DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE". Between onStart and onStop it listens on EventCenter
 * for "globalevent_qxin", and a type 4 event posts a RefreshRunnable to the UI thread.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.Date;

import unnamed.NetworkSettingsHelper;
import unnamed.CallState;
import unnamed.ContactEventListener;
import unnamed.VoipSession;
import unnamed.ReportKey;
import unnamed.BackListener;
import unnamed.RefreshRunnable;
import unnamed.RouteChoiceListener;
import unnamed.ContactEvent;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.ViewUtils;
import unnamed.ReportSettings;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.VoipCall;
import unnamed.EventCenter;
import unnamed.ServiceLocator;
import unnamed.MessageService;

public class QMessageSettingActivity extends BaseActivity implements View.OnClickListener, ContactEventListener {

    private View enabledLayout;
    private View disabledLayout;
    /**
     * Time of the last accepted network toggle, compared with clickIntervalMs (3000 ms) to ignore
     * repeated taps.
     */
    private long lastToggleTime;
    private TextView networkStatusText;
    private final int clickIntervalMs = 3000;
    private View noAutoForwardItem;
    private ImageView smartRouteIcon;
    private TextView findFriendsText;
    private TextView smartRouteText;
    private View voipItem;

    /**
     * Public and static; reset in onCreate and incremented on the menu key only while the service
     * is disabled.
     */
    public static int menuPressCount = 0; // menu按键统计

    private TextView routeStatusText;
    private TextView routeDescText;
    private View routeItem;

    /**
     * Public static entry points that let code holding an instance call the private refreshView
     * and updateRouteItems.
     */
    public static void refresh(QMessageSettingActivity activity) {
        activity.refreshView();
    }

    public static void applyRouteItems(QMessageSettingActivity activity, boolean enabled, boolean closed) {
        activity.updateRouteItems(enabled, closed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuPressCount = 0;
        // The builder wraps the settings layout in a title bar with a back button, and the built
        // view becomes the whole activity content.
        DialogBuilder builder = new DialogBuilder(QMessageSettingActivity.this);
        builder.setLayout(R.layout.qmsg_setting).setTitle(R.string.qmsg_setting_title)
                .setLeftButton(true, getResources().getDrawable(R.drawable.top_return_btn), new BackListener(QMessageSettingActivity.this));

        View contentView = builder.build();
        setContentView(contentView);

        enabledLayout = findViewById(R.id.qms_s_enabled);
        disabledLayout = findViewById(R.id.qms_s_disabled);
        disabledLayout.setOnClickListener(this);

        networkStatusText = (TextView) findViewById(R.id.qms_s_close_qxin_network_text);
        noAutoForwardItem = findViewById(R.id.qms_s_no_auto_forward);
        smartRouteIcon = (ImageView) findViewById(R.id.qms_s_smart_route_icon);
        findFriendsText = (TextView) findViewById(R.id.qms_find_fiends_text);
        smartRouteText = (TextView) findViewById(R.id.qms_smart_route_text);
        voipItem = findViewById(R.id.qms_voip);
        voipItem.setOnClickListener(this);

        networkStatusText.setOnClickListener(this);
        noAutoForwardItem.setOnClickListener(this);
        findFriendsText.setOnClickListener(this);
        findViewById(R.id.qms_s_guide).setOnClickListener(this);

        routeItem = findViewById(R.id.qms_route);
        routeDescText = (TextView)findViewById(R.id.qms_route_desc);
        routeStatusText = (TextView)findViewById(R.id.qms_route_status);
        routeItem.setOnClickListener(this);

        ReportSettings.getInstance().report(10237,
                ReportKey.QXIN_MODEL_ENTER, 1,
                new Date().getTime(), false);
    }

    /**
     * The same array is passed to register and unregister, so both calls name the same events.
     */
    private String[] eventNames = {"globalevent_qxin" };

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop means events arrive only while the screen
        // is started.
        super.onStart();
        ((EventCenter) ServiceLocator.getService("EventCenter")).register(this, eventNames);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((EventCenter) ServiceLocator.getService("EventCenter")).unregister(eventNames, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume, so settings changed in activities launched from here show up on
        // return.
        refreshView();
    }

    private void refreshView() {
        MessageService qxin = MessageService.getInstance();
        if (qxin.isEnabled()) {
            // enabled
            enabledLayout.setVisibility(View.VISIBLE);
            disabledLayout.setVisibility(View.GONE);

            boolean networkClosed = AppContext.getInstance().getGlobalSettings().getBoolean("close_network");
            // The switch shows on when the network is not closed.
            ViewUtils.setSwitchState(networkStatusText, !networkClosed);

            updateSmartRouteViews(!networkClosed);
        } else {
            // disabled
            enabledLayout.setVisibility(View.GONE);
            disabledLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qms_s_disabled:
                NetworkSettingsHelper.open(this);
                break;
            case R.id.qms_s_close_qxin_network_text:
                long clickTime = System.currentTimeMillis();
                long timeError = clickTime - lastToggleTime;
                // A toggle is accepted when more than 3000 ms have passed or when the difference
                // is zero or negative. Example: last accepted at 10000, a tap at 12000 gives 2000
                // and is ignored, a tap at 13500 gives 3500 and is accepted; the first tap always
                // passes because lastToggleTime starts at 0.
                if (timeError > clickIntervalMs || timeError <= 0) {
                    lastToggleTime = clickTime;

                    boolean closeNetwork = AppContext.getInstance().getGlobalSettings().getBoolean("close_network");
                    // Was closed: the switch is set on and setNetworkClosed(false) is called; this
                    // branch does not write "close_network" itself.
                    if (closeNetwork) {
                        ToastUtils.show(getString(R.string.qms_s_open_qxin_network_toast), Toast.LENGTH_SHORT);
                        ViewUtils.setSwitchState(networkStatusText, closeNetwork);
                        MessageService.getInstance().setNetworkClosed(false);

                        ReportSettings.getInstance().report(10135,
                                ReportKey.Click_Open_Qxin_Networ, 1,
                                new Date().getTime(), false);
                    } else {
                        ToastUtils.show(getString(R.string.qms_s_close_qxin_network_toast), Toast.LENGTH_SHORT);
                        // Was open: the switch is set off, "close_network" is stored as true and
                        // the service network is closed.
                        ViewUtils.setSwitchState(networkStatusText, closeNetwork);
                        AppContext.getInstance().getGlobalSettings().putBoolean("close_network", !closeNetwork);

                        MessageService.getInstance().closeNetwork();

                        ReportSettings.getInstance().report(10136,
                                ReportKey.Click_Close_Qxin_Networ, 1,
                                new Date().getTime(), false);
                    }
                    // The old closed value equals the new open state, so true (was closed) means
                    // the network is now open and the dependent items become enabled.
                    updateSmartRouteViews(closeNetwork);
                }
                break;
            case R.id.qms_s_no_auto_forward:
                // contactMode is the inverse of the stored flag and is written back, so each tap
                // toggles it. Example: flag false gives contactMode true, stores true, shows the
                // closed icon and the close toast; the report is sent only in that direction.
                boolean contactMode = !AppContext.getInstance().getUserSettings()
                        .getBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE");
                if (contactMode) {
                    // 人工转消息模式
                    ReportSettings.getInstance().report(10239,
                            ReportKey.QXIN_CHANGE_NO_AUTO_FORWARD, 1,
                            new Date().getTime(), false);
                }
                AppContext.getInstance().getUserSettings().putBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE", contactMode);
                // The icon shows on when the flag is false.
                setSmartRouteIcon(!contactMode);
                if (contactMode) {
                    ToastUtils.show(R.string.qms_s_no_auto_forward_close_toast, Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(R.string.qms_s_no_auto_forward_open_toast, Toast.LENGTH_SHORT);
                }
                break;
            case R.id.qms_s_guide:
                Intent intent = new Intent(QMessageSettingActivity.this, QMessageGuideActivity.class);
                startActivity(intent);
                break;
            case R.id.qms_voip:
                VoipSession session = MessageService.getInstance().getVoipSession();
                if (session != null) {
                    VoipCall call = session.getCall();
                    // Opening voice-call settings is refused with a toast while a call exists in
                    // any state other than IDLE.
                    if (call != null && CallState.IDLE != call.getState()) {
                        ToastUtils
                                .show(getString(R.string.call_vibrator_title), Toast.LENGTH_SHORT);
                        break;
                    }
                }
                Intent voipSettingIntent = new Intent(QMessageSettingActivity.this, VoipSettingActivity.class);
                startActivity(voipSettingIntent);
                break;
            case R.id.qms_find_fiends_text:
                // 启动通讯录好友匹配Activity
                Intent findFriendsIntent = new Intent();
                findFriendsIntent.setClass(QMessageSettingActivity.this, PhoneBookActivity.class);
                findFriendsIntent.setAction("com.tencent.qqphonebook.find_fiends");
                startActivity(findFriendsIntent);
                break;
            case R.id.qms_route:
                // 通讯方式选择项
                showRouteDialog();
                break;
        }
    }

    private void showRouteDialog() {
        String[] routeStringArray = {getString(R.string.qms_route_auto), getString(R.string.qms_route_manual)};
        // The checked index is 0 (automatic, the first string) when the setting is true, which is
        // its default, and 1 (manual) otherwise; RouteChoiceListener receives this current index.
        int enableSmartRoute = AppContext.getInstance().getUserSettings().getBoolean("SET_ENABLE_SMART_ROUTE_MSG", true) ? 0 : 1;

        DialogUtil.showChoiceListDialog(this, getString(R.string.qms_route_title),
                routeStringArray, enableSmartRoute, R.string.qms_route_btn_accept,
                R.string.qms_route_btn_cancel, new RouteChoiceListener(QMessageSettingActivity.this, enableSmartRoute));
    }

    private void setSmartRouteIcon(boolean smartRoute) {
        if (smartRoute) {
            smartRouteIcon.setImageResource(R.drawable.qms_item_open);
            smartRouteText.setText(R.string.qmsg_menu_routeset_3);
        } else {
            smartRouteIcon.setImageResource(R.drawable.qms_item_close);
            smartRouteText.setText(R.string.qmsg_menu_routeset_4);
        }
    }

    /**
     * Network closed: the auto-forward, voice-call and route items are all disabled. Network open:
     * the route and voice-call items are enabled, and auto-forward only in automatic route mode.
     */
    private void updateSmartRouteViews(boolean isMsgNetworkOpened) {
        if (isMsgNetworkOpened) {
            // 打开消息网络，才可以设置通信选择项，以及免接、语音功能设置项
            boolean enabled = AppContext.getInstance().getUserSettings().getBoolean("SET_ENABLE_SMART_ROUTE_MSG", true);
            updateRouteItems(enabled, false);

            voipItem.setEnabled(true);
            if (enabled) {
                noAutoForwardItem.setEnabled(true);
                // updateRouteItems has just set the icon to on for automatic mode; this later call
                // replaces it with the value from the stored flag, so it has to stay after that
                // call.
                setSmartRouteIcon(!AppContext.getInstance().getUserSettings().getBoolean("DISABLE_QMSG_TIMEOUT_TRANSFERTO_MESSAGE"));
            } else {
                noAutoForwardItem.setEnabled(false);
                setSmartRouteIcon(false);
            }
        } else {
            // 关闭消息网络，不可以设置通信选择项，以及免接、语音功能设置项
            noAutoForwardItem.setEnabled(false);
            voipItem.setEnabled(false);
            setSmartRouteIcon(false);
            updateRouteItems(false, true);
        }
    }

    /**
     * With closed set, only the route item is disabled and its texts keep their last values;
     * otherwise the route texts, the auto-forward item and the icon follow the automatic or manual
     * mode.
     */
    private void updateRouteItems(boolean enabled, boolean closed) {
        if (closed) {
            routeItem.setEnabled(false);
        } else {
            routeItem.setEnabled(true);
            if (enabled) {
                noAutoForwardItem.setEnabled(true);
                setSmartRouteIcon(true);
                routeStatusText.setText(R.string.qms_route_auto);
                routeDescText.setText(R.string.qms_route_desc_auto);
            } else {
                noAutoForwardItem.setEnabled(false);
                setSmartRouteIcon(false);
                routeStatusText.setText(R.string.qms_route_manual);
                routeDescText.setText(R.string.qms_route_desc_manual);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // Menu presses are counted only while the service is disabled.
                if (!MessageService.getInstance().isEnabled()) {
                    menuPressCount++;
                }

                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onContactEvent(String event, ContactEvent cev) {
        if ("globalevent_qxin".equals(event)) {
            // Only event type 4 is handled; runOnUiThread keeps the view updates on the main
            // thread whichever thread delivers the event.
            switch (cev.type) {
                case 4:
                    runOnUiThread(new RefreshRunnable(QMessageSettingActivity.this));
                    break;
                default:
                    break;
            }
        }
    }

}
