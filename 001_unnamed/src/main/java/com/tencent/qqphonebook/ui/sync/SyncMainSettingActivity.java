/*
 * Shows which sync binding is active and lets the user change it. updateViews reads the
 * BELNONOR_USE_QMSG flag, ActivityLauncher.hasUnreadMessages() and whether AccountInfo has a
 * non-zero Qxin id. From these it picks syncState 1, 2 or 3 and sets the icon, title and last-sync
 * date to match. The sync button either starts QQLoginActivity (state 3) or opens a two-item mode
 * list titled from currentTitle. Login and log results come back through onActivityResult, which
 * may clear the flag, show a toast or a dialog, or relaunch login before it redraws. Static
 * accessors expose private methods, syncState and the handler.
 */
package com.tencent.qqphonebook.ui.sync;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityLauncher;
import unnamed.AccountInfo;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.DialogUtil;
import unnamed.SyncExitConfirmListener;
import unnamed.FullScreenDialogBuilder;
import unnamed.LoginCallback;
import unnamed.LogoutConfirmListener;
import unnamed.MicroMsgEngine;
import unnamed.SyncLogoutAction;
import unnamed.SyncMainModeDialogListener;
import unnamed.SyncSettingHandler;
import unnamed.ToastUtils;

/**
 * 同步功能主界面
 */

public class SyncMainSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values stored in syncState. 1 shows ic_sync_phone_connect with the phone sync time, 2 shows
     * ic_sync_qq_connect with the qq sync time, and 3 shows ic_sync_phone_disconnect with no date.
     */
    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int modeOne = 1;
    private final int modeTwo = 2;
    /**
     * Stays -1 until the updateViews call in onCreate assigns 1, 2 or 3.
     */
    private int syncState = -1;

    private ImageView iconView; // 同步状态图
    private TextView titleView; // 标题
    private TextView timeView; // 最后一次同步操作时间

    /**
     * Constructed with this activity. onActivityResult posts message 102 to it after a 500 ms
     * delay.
     */
    private Handler handler = new SyncSettingHandler(this);

    public static void accessUpdateViews(SyncMainSettingActivity activity) {
        activity.updateViews();
    }

    public static void accessStartQqLogin(SyncMainSettingActivity activity, int loginType) {
        activity.startQqLogin(loginType);
    }

    public static int getSyncState(SyncMainSettingActivity activity) {
        return activity.syncState;
    }

    public static void accessShowDisableDialog(SyncMainSettingActivity activity) {
        activity.showDisableDialog();
    }

    public static void accessShowEnableDialog(SyncMainSettingActivity activity) {
        activity.showEnableDialog();
    }

    public static Handler getHandler(SyncMainSettingActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.sync_setting);
        builder.setTitleRes(R.string.sync);

        View contentView = builder.build();
        setContentView(contentView);

        initViews();
        updateViews();
    }


    private void initViews() {
        iconView = (ImageView) findViewById(R.id.sync_state_icon);
        titleView = (TextView) findViewById(R.id.sync_state_title);
        timeView = (TextView) findViewById(R.id.sync_state_time);
        findViewById(R.id.lockpad_synsetting).setOnClickListener(this);
        findViewById(R.id.lockpad_synlog).setOnClickListener(this);
        findViewById(R.id.btn_sync_action).setOnClickListener(this);
    }

    /**
     * In state 3 the flag is cleared before login type 7 starts. Until something sets the flag
     * again, updateViews cannot reach state 1. Otherwise the list offers currentTitle and
     * bind_phone_sync, and SyncMainModeDialogListener gets the same ConfigStore.
     */
    private void onSyncToggle(String buttonTxt) {
        ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
        if (syncState == stateThree) {
            // 没有同步的情况，直接重新登录QQ号码
            configStore.putBoolean("BELNONOR_USE_QMSG", false);
            startQqLogin(7);
        } else {
            DialogUtil.showListDialog(this, buttonTxt, new String[]{currentTitle, getString(R.string.bind_phone_sync)},
                    new SyncMainModeDialogListener(this, configStore));
        }
    }

    /**
     * Both dialogs share one title value and OK/Cancel buttons and differ only in message and
     * listener. Inside this class they are called only through the static accessors.
     */
    private void showEnableDialog() {
        DialogUtil.showMessageDialog(this, 2131166198, R.string.logout_sync_prompt, R.string.ok,
                R.string.cancel, new LogoutConfirmListener(this));
    }

    private void showDisableDialog() {
        DialogUtil.showMessageDialog(this, 2131166198, R.string.exit_sync_prompt,
                R.string.ok, R.string.cancel, new SyncExitConfirmListener(this));
    }

    /*
     * 更新开关状态
     */
    private void updateViews() {
        // hasUnreadMessages true gives state 2, unless the id is non-zero and the flag is on,
        // which gives state 1. hasUnreadMessages false gives state 1 if the id is non-zero and the
        // flag is on, and state 3 otherwise. Example: id 0, flag true and no unread messages give
        // state 3, because the flag counts only when the id is non-zero.
        final ConfigStore configStore = ConfigManager.getInstance().getConfigStore();

        final boolean enableQmsgSync = configStore.getBoolean("BELNONOR_USE_QMSG", false);

        boolean isExistCombinedMessageEngine = ActivityLauncher.hasUnreadMessages();
        final boolean isQqBound = AccountInfo.getInstance().getQxinId() != 0;

        // Dates are shown to the day, so two syncs on the same day show the same text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        if (isExistCombinedMessageEngine && isQqBound) {
            if (!enableQmsgSync) {
                // 显示绑定QQ号码
                syncState = stateTwo;
                timeView.setVisibility(View.VISIBLE);
                long lastTime = configStore.getLong(
                        "sync_time_type_qq", Long.valueOf(0L));
                iconView.setImageResource(R.drawable.ic_sync_qq_connect);
                titleView.setTextSize(16);
                titleView.setText(getString(R.string.sync_qq_connect_prompt,
                        AccountInfo.getInstance().getDisplayAlias()));

                // A stored time of 0, which is also the default when the key is absent, means no
                // sync yet. Any other value is taken as epoch milliseconds for the Date.
                if (lastTime == 0) {
                    timeView.setText(getString(R.string.sync_success_never));
                } else {
                    Date date = new Date(lastTime);
                    timeView.setText(getString(R.string.sync_success_latetime,
                            dateFormat.format(date)));
                }
            } else {
                syncState = stateOne;

                // 显示绑定手机号码
                String uinString = AccountInfo.getInstance().getUinString();
                long lastTime = configStore.getLong(
                        "sync_time_type_phone", Long.valueOf(0L));
                iconView.setImageResource(R.drawable.ic_sync_phone_connect);
                titleView.setTextSize(16);
                titleView.setText(getString(
                        R.string.sync_phone_connect_prompt, uinString));
                timeView.setVisibility(View.VISIBLE);
                if (lastTime == 0) {
                    timeView.setText(getString(R.string.sync_success_never));
                } else {
                    Date date = new Date(lastTime);
                    timeView.setText(getString(R.string.sync_success_latetime, dateFormat.format(date)));
                }
            }
        } else if (isExistCombinedMessageEngine) {
            // Same display as the state 2 branch above, and the flag is not read on this path.
            syncState = stateTwo;
            long lastTime = configStore.getLong(
                    "sync_time_type_qq", Long.valueOf(0L));
            iconView.setImageResource(R.drawable.ic_sync_qq_connect);
            timeView.setVisibility(View.VISIBLE);
            titleView.setTextSize(16);
            titleView.setText(getString(R.string.sync_qq_connect_prompt, AccountInfo.getInstance().getDisplayAlias()));
            if (lastTime == 0) {
                timeView.setText(getString(R.string.sync_success_never));
            } else {
                Date date = new Date(lastTime);
                timeView.setText(getString(R.string.sync_success_latetime, dateFormat.format(date)));
            }
        } else if (isQqBound) {
            if (enableQmsgSync) {
                // 显示绑定手机号码
                syncState = stateOne;
                String uinString = AccountInfo.getInstance().getUinString();
                long lastTime = configStore.getLong(
                        "sync_time_type_phone", Long.valueOf(0L));
                iconView.setImageResource(R.drawable.ic_sync_phone_connect);
                titleView.setTextSize(16);
                titleView.setText(getString(
                        R.string.sync_phone_connect_prompt, uinString));
                timeView.setVisibility(View.VISIBLE);
                if (lastTime == 0) {
                    timeView.setText(getString(R.string.sync_success_never));
                } else {
                    Date date = new Date(lastTime);
                    timeView.setText(getString(R.string.sync_success_latetime, dateFormat.format(date)));
                }
            } else {
                // 未绑定还原绑定界面
                syncState = stateThree;
                iconView.setImageResource(R.drawable.ic_sync_phone_disconnect);
                titleView.setTextSize(22);
                titleView.setText(R.string.do_not_link_phone);
                // 隐藏时间
                timeView.setVisibility(View.GONE);
            }
        } else {
            // Neither condition holds, so this shows the same disconnected display as the unbound
            // branch.
            syncState = stateThree;
            // 未绑定还原绑定界面
            titleView.setTextSize(22);
            iconView.setImageResource(R.drawable.ic_sync_phone_disconnect);
            titleView.setText(R.string.do_not_link_phone);
            // 隐藏时间
            timeView.setVisibility(View.GONE);
        }

        // Literals 1 and 2 match stateOne and stateTwo. State 3 leaves currentTitle as it was, and
        // in that state onSyncToggle goes to login instead of showing the list.
        if (syncState == 1) {
            currentTitle = getString(R.string.sync_qq_dialog_title);
        } else if (syncState == 2) {
            currentTitle = getString(R.string.sync_phone_dialog_title);
        }
    }

    /**
     * Starts empty and is set only by updateViews, which onCreate calls before any click can read
     * it.
     */
    private String currentTitle = "";

    /**
     * 启动qq授权登录界面进行绑定操作
     */
    private void startQqLogin(int loginType) {
        // Request code 1 routes the answer to the first case of onActivityResult. loginType
        // travels as qq_login_type: 7 from the sync button, or 3 from the result-104 branch.
        Intent intent = new Intent();
        intent.putExtra("need_show_phone_account", true);
        intent.putExtra("qq_login_type", loginType);
        intent.setClass(this, QQLoginActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ConfigStore configStore = ConfigManager.getInstance().getConfigStore();
        // Every branch that changes the flag ends in updateViews. Result 104 is the exception: it
        // shows a dialog or restarts login without redrawing.
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // Results 7 and 100 behave the same: they clear the flag, show turn_off_sync
                    // and redraw.
                    case 7:
                        configStore.putBoolean("BELNONOR_USE_QMSG", false);
                        ToastUtils.showToastResWithDuration(R.string.turn_off_sync, Toast.LENGTH_SHORT);
                        updateViews();
                        break;
                    case 8:
                        updateViews();
                        break;
                    case 100:
                        configStore.putBoolean("BELNONOR_USE_QMSG", false);
                        ToastUtils.showToastResWithDuration(R.string.turn_off_sync, Toast.LENGTH_SHORT);
                        updateViews();
                        break;
                    case 104:
                        // With the flag on, the message is qq_expired_dual only when AccountInfo
                        // is verified and MicroMsgEngine reports a login, and qq_expired_qd
                        // otherwise. With the flag off, login restarts with type 3 under request
                        // code 1 again.
                        if (configStore.isTrue("BELNONOR_USE_QMSG")) {
                            MicroMsgEngine qmsgEngine = MicroMsgEngine.getInstance();
                            boolean success = qmsgEngine.isLoggedIn();
                            String txt = null;
                            String qqExpired = null;
                            if (AccountInfo.getInstance().isVerified() && success) {
                                qqExpired = getResources().getString(
                                        R.string.qq_expired_dual);
                            } else {
                                qqExpired = getResources().getString(
                                        R.string.qq_expired_qd);
                            }
                            txt = qqExpired;

                            DialogUtil.showButtonDialog(this,
                                    getString(R.string.passport_expired),
                                    txt, getString(R.string.ok), null,
                                    null, null, null, false);
                        } else {
                            // 重新启动绑定界面
                            startQqLogin(3);
                        }
                        break;
                    default:
                        break;
                }
                break;
            // Request 2 is the log screen started from onClick, and its result 1 triggers a
            // redraw.
            case 2:
                switch (resultCode) {
                    case 1:
                        updateViews();
                        break;
                    default:
                        break;
                }
                break;
            case 9:
                // RESULT_OK posts message 102 to the handler 500 ms later and redraws at once.
                if (resultCode == RESULT_OK) {
                    handler.sendEmptyMessageDelayed(102, 500);
                    updateViews();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Public LoginCallback built with this activity during construction.
     */
    public LoginCallback loginListener = new SyncLogoutAction(this);

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // The settings screen starts without a request code, so returning from it does not refresh
        // this screen. The log screen uses request 2, so its result 1 does.
        switch (v.getId()) {
            case R.id.lockpad_synsetting: // 同步设置
                intent = new Intent(this, SynSetting.class);
                startActivity(intent);
                break;
            case R.id.lockpad_synlog: // 同步日志
                intent = new Intent(this, LogActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_sync_action: // 同步
                onSyncToggle(getString(R.string.dialog_title_select_sync_mode));
                break;
            default:
                break;
        }
    }
}
