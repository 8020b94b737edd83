/*
 * Provides the private space settings screen: two on/off rows saved in the private ConfigStore,
 * links to the password and lock-safe screens, and a dialog for editing the system notification's
 * title and content. Each toggle row keeps its state as a Boolean tag on its view. onClick flips
 * the tag and drawable first, then writes the new value to prefs. onCreate loads prefs before
 * refreshToggles reads them, and inflateLayout sets the content view before bindViews looks up its
 * rows.
 */
package com.tencent.qqphonebook.component.plugin.privatemsg.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.LockPasswordSettingActivity;
import com.tencent.qqphonebook.ui.LockSafeActivity;

import unnamed.AppContext;
import unnamed.CallModeHelper;
import unnamed.ConfirmDialog;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.NoticeSaveListener;
import unnamed.NotifyHelper;
import unnamed.ConfigStore;
import unnamed.ToastUtils;
import unnamed.ToastUtil;

public class PrivateSettingsActivity extends BaseActivity
        implements View.OnClickListener {
    private ConfigStore prefs;
    private TextView hideEntranceView;
    private TextView systemNotifyView;

    /**
     * Gives helper classes read access to this screen's prefs.
     */
    public static ConfigStore getPrefs(PrivateSettingsActivity activity) {
        return activity.prefs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadPrefs();
        inflateLayout();
        bindViews();
        refreshToggles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CallModeHelper.enter on resume is paired with exit on pause.
        CallModeHelper.enter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CallModeHelper.exit();
    }

    private void bindViews() {
        hideEntranceView = (TextView) findViewById(R.id.private_hide_entrance);
        systemNotifyView = (TextView) findViewById(R.id.private_system_notify);
        hideEntranceView.setOnClickListener(this);
        systemNotifyView.setOnClickListener(this);
        findViewById(R.id.private_safe_manage_password).setOnClickListener(this);
        findViewById(R.id.private_safe_setting).setOnClickListener(this);
        findViewById(R.id.private_system_notify_content).setOnClickListener(this);
    }

    private void inflateLayout() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.private_settings_layout);
        builder.setTitle(R.string.private_conversation_settings);
        setContentView(builder.build());
    }

    private void loadPrefs() {
        prefs = AppContext.get().getPrivatePrefs();
    }

    private void refreshToggles() {
        // An unset key counts as hide-entrance off and system-notify on.
        setToggleState(hideEntranceView, prefs.getBoolean("PRIVATE_HIDE_ENTRANCE", false));
        setToggleState(systemNotifyView, prefs.getBoolean("PRIVATE_SYSTEM_NOTIFY", true));
    }

    private void setToggleState(TextView v, boolean on) {
        int resId = on ? R.drawable.button_on : R.drawable.button_off;
        // The on/off drawable sits at the right end of the row. The tag records the same state for
        // toggleState to read.
        v.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(resId), null);
        v.setTag(Boolean.valueOf(on));
    }

    private boolean toggleState(TextView v) {
        // The tag must already be set by setToggleState, otherwise unboxing it throws
        // NullPointerException. Example: tag true becomes off, and false is returned.
        boolean current = ((Boolean) v.getTag()).booleanValue();
        setToggleState(v, !current);
        return !current;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.private_hide_entrance:
                boolean hide = toggleState(hideEntranceView);
                // Turning the entrance hiding on shows a hint dialog, and turning it off shows a
                // toast. The preference is saved in both cases.
                if (hide)
                    DialogUtil.showHideHint(this);
                else
                    ToastUtil.show(this, R.string.private_broadcast_tips_cancel);
                prefs.putBoolean("PRIVATE_HIDE_ENTRANCE", hide);
                break;
            case R.id.private_safe_manage_password:
                Intent intent = new Intent();
                intent.setClass(this, LockPasswordSettingActivity.class);
                // Both security screens get EXTRA_FROM_SETTINGS set to true.
                intent.putExtra(CallModeHelper.EXTRA_FROM_SETTINGS, true);
                startActivity(intent);
                break;
            case R.id.private_safe_setting:
                Intent safeIntent = new Intent(this, LockSafeActivity.class);
                safeIntent.putExtra(CallModeHelper.EXTRA_FROM_SETTINGS, true);
                startActivity(safeIntent);
                break;
            case R.id.private_system_notify:
                boolean notifyOn = toggleState(systemNotifyView);
                prefs.putBoolean("PRIVATE_SYSTEM_NOTIFY", notifyOn);
                // The new value is stored first, then passed to NotifyHelper.
                NotifyHelper.setEnabled(this, notifyOn);
                break;
            case R.id.private_system_notify_content:
                showNotifyDialog();
                break;
        }
    }

    private void showNotifyDialog() {
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.private_notify_dialog, null);
        EditText titleEdit = (EditText) dialogView.findViewById(R.id.edit_title);
        EditText contentEdit = (EditText) dialogView.findViewById(R.id.edit_content);
        // The edit boxes open with the saved title and content, or the resource defaults when none
        // are saved.
        String title = prefs.getString("PRIVATE_SYSTEM_NOTIFY_TITLE",
                getString(R.string.private_notify_dialog_default_title));
        String content = prefs.getString("PRIVATE_SYSTEM_NOTIFY_CONTENT",
                getString(R.string.private_notify_dialog_default_content));
        titleEdit.setText(title);
        contentEdit.setText(content);
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.private_notify_edit_dialog_title);
        dialog.setView(dialogView);
        // The save listener receives both edit boxes so it can read their text; cancel has no
        // listener.
        dialog.setPositiveButton(R.string.save,
                new NoticeSaveListener(this, titleEdit, contentEdit));
        dialog.setNegativeButton(R.string.cancel, null);
        dialog.show();
    }
}
