package com.tencent.qqphonebook.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.AppLockManager;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.LockPrefs;
import unnamed.LockSettingColorChoiceListener;
import unnamed.LockSettingDisableListener;
import unnamed.LockSettingEnableListener;

/**
 * Privacy lock hub: lock on/off, how long after leaving the app it locks again, and the ways to
 * the scope, pattern, recovery account and help screens. AppLockManager asks for the pattern
 * before this screen opens when one is set.
 */
public class LockSettingActivity extends BaseActivity implements View.OnClickListener {
    /** Lock intervals in ms, and their names in the interval dialog. */
    private static final int[] intervals = { 0, 60 * 1000, 2 * 60 * 1000, 5 * 60 * 1000, 10 * 60 * 1000 };
    private static final String[] intervalNames = { "立即", "1分钟", "2分钟", "5分钟", "10分钟" };

    private SettingItemOneLine lockItem;
    private SettingItemOneLine intervalItem;
    private SettingItemOneLine msgScreenItem;
    private ConfigStore configStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.lock_setting);
        builder.setMessage("隐私锁");
        setContentView(builder.build());
        configStore = ConfigManager.getInstance().getSettings();

        lockItem = bindItem(R.id.lock_setting_switch, "开启隐私锁");
        intervalItem = bindItem(R.id.lock_setting_interval, "自动锁定时间");
        bindItem(R.id.lock_setting_scope, "加密范围");
        bindItem(R.id.lock_setting_password, "修改解锁图案");
        bindItem(R.id.lock_setting_safe, "密码保护");
        msgScreenItem = bindItem(R.id.lock_setting_msg_screen, "新短信锁屏提示");
        bindItem(R.id.lock_setting_help, "帮助");
        AppLockManager.getInstance().checkActivityLock(this);
    }

    private SettingItemOneLine bindItem(int id, String title) {
        SettingItemOneLine item = (SettingItemOneLine) findViewById(id);
        item.setPrimaryText(title);
        item.setOnClickListener(this);
        return item;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshItems();
    }

    private void refreshItems() {
        lockItem.setChecked("1".equals(LockPrefs.getStringPref("lockMode")));
        intervalItem.setSecondaryText(intervalNames[intervalIndex()]);
        msgScreenItem.setChecked(!configStore.getBoolean("disable_msg_screen_display", false));
    }

    /** The stored interval's row; an interval not in the list shows as the default, 2 minutes. */
    private int intervalIndex() {
        int interval = LockPrefs.getLockInterval();
        for (int i = 0; i < intervals.length; i++) {
            if (intervals[i] == interval) {
                return i;
            }
        }
        return 2;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lock_setting_switch) {
            if ("1".equals(LockPrefs.getStringPref("lockMode"))) {
                LockPrefs.setStringPref("lockMode", "0");
                AppLockManager.getInstance().stopMonitor();
            } else {
                String pwd = LockPrefs.getLockPassword();
                if (pwd == null || pwd.length() == 0) {
                    // A first lock needs a pattern; the pattern screen turns the lock on.
                    Intent intent = new Intent(this, LockPasswordSettingActivity.class);
                    intent.putExtra("changePassword", false);
                    startActivity(intent);
                } else {
                    LockPrefs.setStringPref("lockMode", "1");
                    AppLockManager.getInstance().startMonitor();
                }
            }
            refreshItems();
        } else if (id == R.id.lock_setting_interval) {
            // The dialog has no buttons: tapping a row is the choice, its position the interval.
            final LockSettingColorChoiceListener choice = new LockSettingColorChoiceListener(this, intervals);
            DialogUtil.showChoiceListDialog(this, "自动锁定时间", intervalNames, intervalIndex(),
                    (parent, row, position, rowId) -> choice.onClick(DialogUtil.currentDialog(), position));
        } else if (id == R.id.lock_setting_scope) {
            startActivity(new Intent(this, LockScopeSetting.class));
        } else if (id == R.id.lock_setting_password) {
            startActivity(new Intent(this, LockPasswordSettingActivity.class));
        } else if (id == R.id.lock_setting_safe) {
            startActivity(new Intent(this, LockSafeActivity.class));
        } else if (id == R.id.lock_setting_msg_screen) {
            // Each switch asks first; the listener stores the choice on the positive button.
            if (configStore.getBoolean("disable_msg_screen_display", false)) {
                DialogUtil.showMessageDialog(this, "新短信锁屏提示", "锁定时在锁屏上显示新短信提示？",
                        R.string.ok, R.string.cancel, new LockSettingEnableListener(this, configStore));
            } else {
                DialogUtil.showMessageDialog(this, "新短信锁屏提示", "锁定时不在锁屏上显示新短信内容？",
                        R.string.ok, R.string.cancel, new LockSettingDisableListener(this, configStore));
            }
        } else if (id == R.id.lock_setting_help) {
            startActivity(new Intent(this, LockHelpActivity.class));
        }
    }
}
