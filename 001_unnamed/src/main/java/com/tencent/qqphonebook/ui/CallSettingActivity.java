/*
 * A call settings screen of checkable rows. The rows cover dial tone, vibration on dial, off-hook
 * and hang-up, hiding the dial pad, and sending dialing to the system dialer. Each tap toggles a
 * row and writes its new state straight away, and syncSettings re-reads every row on each resume.
 * The dial tone is a platform system setting; the other rows live in app ConfigStores.
 * getVTalkMode and setVTalkMode map an index 0 to 3 onto two talk-setting flags, and static
 * bridges let listener classes call these private methods.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.SettingItemCheckedText;
import com.tencent.qqphonebook.component.setting.ui.SettingItemTextArrow;

import unnamed.Logger;
import unnamed.DialogUtil;
import unnamed.ChildViewUtils;
import unnamed.ConfigStore;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.CallSettingConfirmListener;
import unnamed.CallSettingDialogListener;
import unnamed.CallSettingClickListener;

public class CallSettingActivity extends BaseActivity implements
        View.OnClickListener {

    private SettingItemCheckedText dtmfToneItem;
    private SettingItemCheckedText vibrateDialItem;
    private SettingItemCheckedText vibrateOffhookItem;
    private SettingItemCheckedText vibrateHangupItem;
    private SettingItemCheckedText hideDialPadItem;
    private SettingItemCheckedText dialSystemItem;

    private boolean useDefaultMode = true;

    LinearLayout settingsContainer;

    private ConfigStore prefs;

    // 供外部监听器类访问私有方法
    public static void callToggleDialSystem(CallSettingActivity activity) {
        activity.toggleDialSystem();
    }

    public static void callSetVTalkMode(CallSettingActivity activity, int mode) {
        activity.setVTalkMode(mode);
    }

    public static void callShowVTalkModeDialog(CallSettingActivity activity) {
        activity.showVTalkModeDialog();
    }

    /**
     * Turning the option on asks for confirmation, and the confirm listener then toggles it.
     * Turning it off toggles at once.
     */
    private void confirmDialSystem() {
        if (!dialSystemItem.isChecked()) {
            DialogUtil.showButtonDialog(this, "温馨提示",
                    "设置此选项后，在拨号时将自动为您跳转到系统拨号盘，是否确认操作？", "确定", "取消",
                    new CallSettingConfirmListener(this));
        } else {
            toggleDialSystem();
        }
    }

    /**
     * Stored flag disable_ear_mode_incall false and free_mode_incall true gives local
     * disableEarMode true and index 0. Stored true and true gives index 2.
     */
    private int getVTalkMode() {
        boolean disableEarMode = false;
        boolean freeInCall = false;
        ConfigStore talkSetting = AppContext.getInstance().getTalkSettings();
        disableEarMode = !talkSetting.getBoolean("disable_ear_mode_incall");
        freeInCall = talkSetting.getBoolean("free_mode_incall");
        if (disableEarMode)
            return freeInCall ? 0 : 1;
        else
            return freeInCall ? 2 : 3;
    }
    
    /**
     * The list order follows getVTalkMode's indices, so the pre-checked row matches the current
     * stored flags.
     */
    private void showVTalkModeDialog() {

        final String[] items = new String[] {
                "Mode1: Ear:InCall & Free:InCall",
                "Mode2: Ear:InCall & Free:Normal",
                "Mode3: Ear:Normal & Free:InCall",
                "Mode4: Ear:Normal & Free:Normal",
        };
        
        int checkedItem = getVTalkMode();

        DialogUtil.showChoiceListDialog(this, "选择VTalk音频模式", items,
                checkedItem, R.string.ok, R.string.cancel,
                new CallSettingDialogListener(this));
    }

    /**
     * Inverse of getVTalkMode. Index 2 stores disable true and free true, which getVTalkMode reads
     * back as 2. An index outside 0 to 3 leaves both false, the same as index 1.
     */
    private void setVTalkMode(int currentVTalkMode) {

        boolean disableEarMode = false;
        boolean freeInCall = false;

        switch (currentVTalkMode) {
            case 0:
                disableEarMode = false;
                freeInCall = true;
                break;
            case 1:
                disableEarMode = false;
                freeInCall = false;
                break;
            case 2:
                disableEarMode = true;
                freeInCall = true;
                break;
            case 3:
                disableEarMode = true;
                freeInCall = false;
                break;
        }

        ConfigStore talkSetting = AppContext.getInstance().getTalkSettings();
        talkSetting.putBoolean("disable_ear_mode_incall", disableEarMode);
        talkSetting.putBoolean("free_mode_incall", freeInCall);
    }

    @Override
    public void onClick(View v) {
        // Every row toggles before its state is written, so the stored value is the new check
        // state.
        switch (v.getId()) {
            case R.id.set_dial_beep:
                dtmfToneItem.toggle();
                // Writes the platform DTMF setting as 1 or 0. Writing Settings.System requires the
                // WRITE_SETTINGS permission.
                Settings.System.putInt(getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING, dtmfToneItem.isChecked() ? 1 : 0);
                break;

            case R.id.set_vibrate:
                vibrateDialItem.toggle();
                // The vibration and dial pad keys hold the inverse of the check state, so a
                // checked row is stored as false.
                prefs.putBoolean("disable_dial_vibrate",
                        !vibrateDialItem.isChecked());
                break;

            case R.id.set_vibrate_offhook:
                vibrateOffhookItem.toggle();
                prefs.putBoolean("disable_offhook_vibrate",
                        !vibrateOffhookItem.isChecked());
                break;

            case R.id.set_vibrate_hangup:
                vibrateHangupItem.toggle();
                // The key literal must match the one syncSettings reads back, spelling included.
                prefs.putBoolean("disable_handup_vibrate",
                        !vibrateHangupItem.isChecked());
                break;

            case R.id.set_hide_dial_keybode:
                hideDialPadItem.toggle();
                AppContext.getInstance().getDialSettings().putBoolean("hide_dial_pad",
                        !hideDialPadItem.isChecked());
                break;

            case R.id.set_dial_system:
                confirmDialSystem();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout is wrapped by DialogBuilder before it becomes the content view. The rows only
        // exist after setContentView.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.call_setting_activity);
        builder.setTitle(R.string.call_settings);

        setContentView(builder.build());

        settingsContainer = (LinearLayout)findViewById(R.id.settings_container);

        // prefs must be set here, before any click or resume reads it.
        prefs = AppContext.getInstance().getCallSettings();

        dtmfToneItem = (SettingItemCheckedText)findViewById(R.id.set_dial_beep);
        dtmfToneItem.setOnClickListener(this);

        vibrateDialItem = (SettingItemCheckedText)findViewById(R.id.set_vibrate);
        vibrateDialItem.setOnClickListener(this);

        vibrateOffhookItem = (SettingItemCheckedText)findViewById(R.id.set_vibrate_offhook);
        vibrateOffhookItem.setOnClickListener(this);

        vibrateHangupItem = (SettingItemCheckedText)findViewById(R.id.set_vibrate_hangup);
        vibrateHangupItem.setOnClickListener(this);

        hideDialPadItem = (SettingItemCheckedText)findViewById(R.id.set_hide_dial_keybode);
        hideDialPadItem.setOnClickListener(this);

        dialSystemItem = (SettingItemCheckedText)findViewById(R.id.set_dial_system);
        dialSystemItem.setOnClickListener(this);

        if (false) {
            SettingItemTextArrow settingItem = new SettingItemTextArrow(this);
            settingItem.setText("选择VTalk音频模式");
            settingItem.setOnClickListener(new CallSettingClickListener(this));
            settingsContainer.addView(settingItem, settingsContainer.getChildCount(),
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    
        ChildViewUtils.refreshItemStates(settingsContainer);
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Rows are filled on every resume, not in onCreate, so changes made elsewhere appear on
        // return.
        syncSettings();
    }

    @Override
    protected void onStart() {

        super.onStart();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    private void toggleDialSystem() {

        dialSystemItem.toggle();
        // The system-dialer flag is stored uninverted, unlike the vibration keys.
        prefs.putBoolean("dial_call_system", dialSystemItem.isChecked());
    }

    /**
     * If the platform has no DTMF setting, getInt throws SettingNotFoundException, and the row
     * falls back to checked.
     */
    private void syncSettings() {
        boolean dtmfTone = true;
        try {
            dtmfTone = Settings.System.getInt(getContentResolver(), Settings.System.DTMF_TONE_WHEN_DIALING) != 0; 
        } catch (Settings.SettingNotFoundException e) {
            Logger.warnException("CallSettingActivity", e);
        }
        
        dtmfToneItem.setChecked(dtmfTone);
        vibrateDialItem.setChecked(!prefs.getBoolean("disable_dial_vibrate"));
        vibrateHangupItem.setChecked(!prefs.getBoolean("disable_handup_vibrate"));
        vibrateOffhookItem.setChecked(!prefs.getBoolean("disable_offhook_vibrate"));

        hideDialPadItem.setChecked(!AppContext.getInstance().getDialSettings()
                .getBoolean("hide_dial_pad"));

        dialSystemItem.setChecked(prefs.getBoolean("dial_call_system"));
    }
    
}
