/*
 * Builds a contact settings screen where each row is a TextView that acts as an on/off switch. The
 * current state sits in the row's tag, and a right-hand drawable shows it. onCreate lays out the
 * rows and registers the activity as their click listener. onResume then sets each switch from the
 * stored flags, shows the SIM import row only when its plugin is installed, and shows a pending
 * merge notice. onClick either flips a switch and writes the flag back, with several flags stored
 * inverted, or passes SIM work to a lazily created SimSyncTask that reports through uiHandler.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;

import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.CacheManager;
import unnamed.ContactDataService;
import unnamed.ContactSettingsHandler;
import unnamed.DeviceUtils;
import unnamed.NoticeDialog;
import unnamed.PluginChecker;
import unnamed.ConfigStore;
import unnamed.SimSyncTask;
import unnamed.ToastUtils;

public class ContactSettingsActivity extends BaseActivity implements
        OnClickListener {
    /**
     * Shared preference store, fetched from AppContext in onCreate; every toggle reads and writes
     * its flags here.
     */
    private ConfigStore settings;
    /**
     * Created on the first SIM toggle or import click and reused for both, so onStop can cancel
     * any work still running.
     */
    private SimSyncTask syncTask;
    private PluginChecker pluginChecker;
    private TextView accountItem;
    private TextView onlyNumberItem;
    private TextView simContactItem;
    private TextView smartPhotoItem;
    private TextView importItem;
    private TextView hideAvatarItem;
    private TextView numberLocationItem;
    /**
     * Built with this activity and passed to each SimSyncTask, so the task can reach the
     * activity's UI.
     */
    private Handler uiHandler = new ContactSettingsHandler(this);
    private ArrayList pendingContacts = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.layout_setting_contact_activity);
        builder.setTitle(R.string.setting_contact_title);
        setContentView(builder.build());
        settings = AppContext.getInstance().getPreferences();
        accountItem = (TextView) findViewById(R.id.acct_preference_item);
        onlyNumberItem = (TextView) findViewById(R.id.onlynum_preference_item);
        simContactItem = (TextView) findViewById(R.id.sim_preference_item);
        smartPhotoItem = (TextView) findViewById(R.id.smartphoto_preference_item);
        importItem = (TextView) findViewById(R.id.sim_import_preference_item);
        this.hideAvatarItem = ((TextView) findViewById(R.id.hideavatar_preference_item));
        this.numberLocationItem = ((TextView) findViewById(R.id.show_number_location_preference_item));
        accountItem.setOnClickListener(this);
        onlyNumberItem.setOnClickListener(this);
        simContactItem.setOnClickListener(this);
        smartPhotoItem.setOnClickListener(this);
        hideAvatarItem.setOnClickListener(this);
        numberLocationItem.setOnClickListener(this);
        importItem.setOnClickListener(this);
        // Hides the account row on devices where DeviceUtils reports that account selection is
        // disabled.
        if (DeviceUtils.isAccountSelectDisabled()) {
            accountItem.setVisibility(View.GONE);
        } else {
            accountItem.setVisibility(View.VISIBLE);
        }
        pluginChecker = new PluginChecker(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs before any click is possible, so every switch has a Boolean tag before toggleItem
        // reads one.
        refreshToggles();
        if (pluginChecker.isInstalled("com.tencent.qqphonebook.plugin.simimport")) {
            findViewById(R.id.sim_import_preference_item).setVisibility(
                    View.VISIBLE);
            findViewById(R.id.sim_separator).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.sim_import_preference_item).setVisibility(
                    View.GONE);
            findViewById(R.id.sim_separator).setVisibility(View.GONE);
        }
        // Shows the merge notice once, then zeroes the add, delete, modify and change counters and
        // clears the flag, so the next resume stays silent.
        if (settings.getBoolean("contacts_merge_or_not")) {
            NoticeDialog.show(true, getString(R.string.merged_contacts_heit),
                    getString(R.string.merged_contacts));
            settings.putInt("contacts_add_count", 0);
            settings.putInt("contacts_delete_count", 0);
            settings.putInt("contacts_modify_count", 0);
            settings.putInt("contacts_change_count", 0);
            settings.putBoolean("contacts_merge_or_not", false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops SIM sync or import when the screen leaves view, and then trims the shared cache.
        if (this.syncTask != null) {
            this.syncTask.cancel();
        }
        CacheManager.getInstance().trim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.pendingContacts.clear();
    }

    /**
     * Several switches show the inverse of their stored flag. For example,
     * only_show_contact_with_number false draws the switch as on, and hide_avatar false also draws
     * it as on.
     */
    private void refreshToggles() {
        setToggleState(onlyNumberItem,
                !settings.getBoolean("only_show_contact_with_number"));
        setToggleState(smartPhotoItem, !settings.getBoolean("disable_smart_photo"));
        setToggleState(simContactItem, settings.getBoolean("show_sim_contact"));
        setToggleState(hideAvatarItem, !settings.getBoolean("hide_avatar"));
        setToggleState(numberLocationItem,
                settings.getBoolean("show_number_and_location"));
    }

    /**
     * Flips the Boolean in the tag and repaints the row. The tag must already be set, so this
     * relies on setToggleState having run first.
     */
    private boolean toggleItem(TextView button) {
        boolean isSelect = !((Boolean) button.getTag()).booleanValue();
        setToggleState(button, isSelect);
        return isSelect;
    }

    private void setToggleState(TextView button, boolean isSelect) {
        Drawable rightDrawable = null;
        if (isSelect) {
            // The bounds are set by hand because setCompoundDrawables does not size the drawable.
            // The left drawable is kept, and only the right one is replaced.
            rightDrawable = getResources().getDrawable(R.drawable.menu_item_on);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
            button.setCompoundDrawables(button.getCompoundDrawables()[0], null,
                    rightDrawable, null);
        } else {
            rightDrawable = getResources()
                    .getDrawable(R.drawable.menu_item_off);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(),
                    rightDrawable.getIntrinsicHeight());
            button.setCompoundDrawables(button.getCompoundDrawables()[0], null,
                    rightDrawable, null);
        }

        // The tag holds the only copy of the switch state on screen; toggleItem reads it back.
        button.setTag(isSelect);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acct_preference_item:
                Intent i = new Intent();
                i.setClass(this, AccountSelectActivity.class);
                startActivity(i);
                return;
            case R.id.onlynum_preference_item: {
                // Stores the inverse of the switch. Turning the switch off returns false, which
                // saves true, so only contacts that have numbers are shown. The contact data is
                // then reloaded so lists use the new filter.
                boolean isSelect = !toggleItem(onlyNumberItem);
                settings.putBoolean("only_show_contact_with_number", isSelect);
                ContactDataService.getInstance().reload();
                break;
            }
            case R.id.sim_preference_item:
                if (syncTask == null) {
                    syncTask = new SimSyncTask(this, uiHandler);
                }
                // The row is not flipped here; whether it changes is left to the sync task and its
                // handler.
                syncTask.toggleSimContacts();
                break;
            case R.id.smartphoto_preference_item: {
                // An "on" switch means smart photo is enabled, so the disable flag is saved as the
                // inverse.
                boolean isSelect = !toggleItem(smartPhotoItem);
                settings.putBoolean("disable_smart_photo", isSelect);
                break;
            }
            case R.id.hideavatar_preference_item:
                boolean isSelect = toggleItem(hideAvatarItem);
                if (isSelect) {
                    ToastUtils.show(getString(R.string.show_avatar_toast), 0);
                } else {
                    ToastUtils.show(getString(R.string.hide_avatar_toast), 0);
                }
                // An "on" switch means avatars are shown, which is why hide_avatar is saved as the
                // inverse.
                settings.putBoolean("hide_avatar", !isSelect);
                break;
            case R.id.sim_import_preference_item:
                if (this.syncTask == null) {
                    this.syncTask = new SimSyncTask(this, this.uiHandler);
                }
                this.syncTask.importSimContacts();
                break;
            case R.id.show_number_location_preference_item:
                isSelect = toggleItem(numberLocationItem);
                if(isSelect){
                    ToastUtils.show(getString(R.string.show_number_and_location_open),
                            0);
                } else {
                    ToastUtils.show(getString(R.string.show_number_and_location_close),
                            0);
                }
                // This flag matches the switch directly, without inversion.
                settings.putBoolean("show_number_and_location", isSelect);
                break;
        }
    }

    /**
     * Static accessors that give other classes access to the SIM row, the toggle painter and the
     * settings store.
     */
    public static TextView getSimContactItem(ContactSettingsActivity activity) {
        return activity.simContactItem;
    }

    public static void applyToggleState(ContactSettingsActivity activity, TextView button, boolean flag) {
        activity.setToggleState(button, flag);
    }

    public static ConfigStore getSettings(ContactSettingsActivity activity) {
        return activity.settings;
    }
}
