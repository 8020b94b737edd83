/*
 * Lets the user choose which areas the app lock covers. Five rows toggle boolean entries in
 * `LockPrefs`, and a sixth opens `LockFilterAppList`. Switch states are re-read from preferences
 * on every resume, and on pause `AppLockManager.loadLockSettings` reloads the stored settings.
 */
package com.tencent.qqphonebook.ui.lock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.AppLockManager;
import unnamed.FullScreenDialogBuilder;
import unnamed.LockPrefs;

public class LockScopeSetting extends BaseActivity implements View.OnClickListener {
    private SettingItemOneLine smsItem;
    private SettingItemOneLine callLogItem;
    private SettingItemOneLine contactItem;
    private SettingItemOneLine pimItem;
    private SettingItemOneLine tmsItem;
    private SettingItemOneLine filterAppItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);

        builder.setContentLayout(R.layout.lock_scope_setting);
        builder.setTitleRes( R.string.locked_app_set_lock_fun );
        setContentView(builder.build());

        smsItem = findViewById(R.id.lock_sms);
        callLogItem = findViewById(R.id.lock_calllog);
        contactItem = findViewById(R.id.lock_contact);
        pimItem = findViewById(R.id.lock_pim);
        tmsItem = findViewById(R.id.lock_tms);
        filterAppItem = findViewById(R.id.lock_apps);

        smsItem.setOnClickListener(this);
        callLogItem.setOnClickListener(this);
        contactItem.setOnClickListener(this);
        pimItem.setOnClickListener(this);
        tmsItem.setOnClickListener(this);
        filterAppItem.setOnClickListener(this);

        // Launching with "lock_enable" set resets the protected package list before the user edits
        // anything.
        if (getIntent().getBooleanExtra("lock_enable", false)) LockPrefs.resetProtectedPackages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on resume keeps the switches in line with the stored values after returning
        // from another screen.
        refreshSwitches();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause so changes made on this screen are reloaded from storage.
        AppLockManager.loadLockSettings();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock_sms:
                // Each row reads its stored value, shows the opposite and stores the opposite. For
                // example, a stored false becomes checked and true.
                boolean smsOn = LockPrefs.isPrefTrue("lock_key_sms");
                smsItem.setChecked(!smsOn);
                LockPrefs.setBooleanPref("lock_key_sms", !smsOn);
                break;
            case R.id.lock_calllog:
                boolean callLogOn = LockPrefs.isPrefTrue("lock_key_calllog");
                callLogItem.setChecked(!callLogOn);
                LockPrefs.setBooleanPref("lock_key_calllog", !callLogOn);
                break;
            case R.id.lock_contact:
                boolean contactOn = LockPrefs.isPrefTrue("lock_key_contact");
                contactItem.setChecked(!contactOn);
                LockPrefs.setBooleanPref("lock_key_contact", !contactOn);
                break;
            case R.id.lock_pim:
                boolean pimOn = LockPrefs.isPrefTrue("lock_key_pim");
                pimItem.setChecked(!pimOn);
                LockPrefs.setBooleanPref("lock_key_pim", !pimOn);
                break;
            case R.id.lock_tms:
                boolean tmsOn = LockPrefs.isPrefTrue("lock_key_tms");
                tmsItem.setChecked(!tmsOn);
                LockPrefs.setBooleanPref("lock_key_tms", !tmsOn);
                break;
            // This row has no switch of its own; it only opens the per-app list.
            case R.id.lock_apps:
                Intent intent = new Intent();
                intent.setClass(this, LockFilterAppList.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Covers the five switch rows only; the app-list row has no checked state.
     */
    private void refreshSwitches() {
        boolean enabled = LockPrefs.isPrefTrue("lock_key_sms");
        smsItem.setChecked(enabled);
        enabled = LockPrefs.isPrefTrue("lock_key_calllog");
        callLogItem.setChecked(enabled);
        enabled = LockPrefs.isPrefTrue("lock_key_contact");
        contactItem.setChecked(enabled);
        enabled = LockPrefs.isPrefTrue("lock_key_pim");
        pimItem.setChecked(enabled);
        enabled = LockPrefs.isPrefTrue("lock_key_tms");
        tmsItem.setChecked(enabled);
    }
}
