/*
 * Contact display settings in a full-screen dialog: fixed toggle rows backed by the contact
 * preference store, plus one checkable row per contact account inserted at runtime. onCreate
 * builds the account rows from a new AccountCache, queues a background refresh that reports to the
 * handler through weak references, and then sets the fixed toggles from preferences. Several
 * toggles are stored inverted, so a checked row writes false, and refreshToggles applies the same
 * inversions when reading back. onResume announces a pending merge result once and clears its
 * counters.
 */
package com.tencent.qqphonebook.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountCache;
import unnamed.ContactAccount;
import unnamed.ContactEngine;
import unnamed.ContactSettingCheckListener;
import unnamed.ContactSettingHandler;
import unnamed.ContactSettingItemClickListener;
import unnamed.SettingRefreshTask;
import unnamed.FullScreenDialogBuilder;
import unnamed.ThemeResources;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.SyncNotifier;
import unnamed.AppRuntime;
import unnamed.WorkerThreadPool;
import unnamed.ToastUtils;
import unnamed.SimSelector;

/**
 * 联系人设置
 */
public class ContactSettingActivity extends BaseActivity implements OnClickListener {
	public AccountCache accountManager;
	SettingItemOneLine displayNameItem, onlyWithNumberItem;
	SettingItemOneLine smartPhotoItem, hideAvatarItem,showNumberLocationItem;
	public SettingItemOneLine simContactsItem;
	private LinearLayout itemContainer;
	private final ArrayList<SettingItemOneLine> pendingItems = new ArrayList<SettingItemOneLine>();
	private ConfigStore prefs;
	private ConfigStore secondaryPrefs;
	private SimSelector syncTask;
	/**
	 * One row per non-null account group, in group order. It stays null when there are no groups,
	 * because buildDynamicItems returns before creating it.
	 */
	public ArrayList<SettingItemOneLine> dynamicItems;
	/** 操作帐号列表 */
	public List<ContactAccount> contactGroups;
    /**
     * Built around this activity and passed to both the SIM selector and the background refresh.
     */
    private final Handler handler = new ContactSettingHandler(ContactSettingActivity.this);
    private OnClickListener itemClickListener = new ContactSettingItemClickListener(ContactSettingActivity.this);
    
    public static ConfigStore getPrefs(ContactSettingActivity activity) {
    	return activity.prefs;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				ContactSettingActivity.this);
		builder.setContentLayout(R.layout.setting_contact_new);
		builder.setTitleRes(R.string.setting_list_contact);
		View dialogView = builder.build();
		setContentView(dialogView);

		itemContainer = (LinearLayout) findViewById(R.id.layout);

		prefs = ConfigManager.getInstance().getContactPreferences();
		secondaryPrefs = ConfigManager.getInstance().getSecondaryPreferences();
		
		displayNameItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_display_prefername);
		simContactsItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_display_simcard);
		onlyWithNumberItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_display_nonnumberface);
		smartPhotoItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_account_smartface);
		hideAvatarItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_account_not_avatar);
		showNumberLocationItem = (SettingItemOneLine) itemContainer.findViewById(R.id.contact_display_show_number_location);

		displayNameItem.setOnClickListener(this);
		onlyWithNumberItem.setOnClickListener(this);
		simContactsItem.setOnClickListener(this);
		smartPhotoItem.setOnClickListener(this);
		hideAvatarItem.setOnClickListener(this);
		showNumberLocationItem.setOnClickListener(this);
		findViewById(R.id.contact_account_select_indicate).setOnClickListener(this);
		// Only the display-name row gets a check-state listener. Its onClick case just toggles the
		// row, and this listener receives the change.
		displayNameItem.setCheckStateChangeListener(new ContactSettingCheckListener(ContactSettingActivity.this));
		
		// Account rows are inserted first. refreshToggles then sets only the fixed rows' checks
		// from preferences.
		buildDynamicItems();
        runInBackground(new WeakReference<Handler>(handler), new WeakReference<ContactSettingActivity>(this));
        refreshToggles();
	}

    
    /**
     * Builds dynamic menu items for each account group.
     */
    private void buildDynamicItems() {
    	
    	// A new cache on each call; contactGroups refers to the list that getAccounts returns.
    	accountManager = new AccountCache();
        contactGroups = accountManager.getAccounts();
    	
        int size = contactGroups.size();
        if (contactGroups == null || size == 0) {
            return;
        }

		dynamicItems = new ArrayList<SettingItemOneLine>(size);

        // items go in front of the SIM card item, or at the end if it is missing
        int offset = itemContainer.getChildCount();
        // For children [header, simcard, footer] the offset is 1, so rows for groups 0, 1 and 2 go
        // at positions 1, 2 and 3, and the SIM row moves to 4.
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            if (itemContainer.getChildAt(i).getId() == R.id.contact_display_simcard) {
                offset = i;
                break;
            }
        }

        for (int i = 0; i < size; i++) {
            ContactAccount group = contactGroups.get(i);
            if (group == null) {
            	continue;
			}
            SettingItemOneLine item = new SettingItemOneLine(this, null);
            // The tag stores the group's index in contactGroups. After a skipped null group, that
            // index no longer matches the row's position in dynamicItems.
            item.setTag(i);
            // Index 0 always shows the all-contacts label instead of the group's own name.
            item.setPrimaryText(i == 0 ? getString(R.string.setting_all_contacts) : group.getName());
            item.setShowRightCheck(true, ThemeResources.getThemeDrawable(this, R.attr.account_checkbox_gray));
            // The row's initial check mirrors the group's isShow state.
            item.setChecked(group.isShow());
            item.setOnClickListener(itemClickListener);
            itemContainer.addView(item, i + offset,
                new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dynamicItems.add(item);
        }
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		pendingItems.clear();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshed on every resume, not only at creation.
		smartPhotoItem.onRefresh();

		// When the merge flag is set, the sync result is announced, then all four counters and the
		// flag are cleared. Returning again shows nothing until the flag is set anew.
		if (prefs.getBoolean("contacts_merge_or_not")) {
			SyncNotifier.notifyStatus(
				true, 
				true, 
				getString(R.string.sync_success_msg_add), 
				getString(R.string.sync_success_msg_detail));
			
			prefs.putInt("contacts_add_count", 0);
			prefs.putInt("contacts_delete_count", 0);
			prefs.putInt("contacts_modify_count", 0);
			prefs.putInt("contacts_change_count", 0);
			prefs.putBoolean("contacts_merge_or_not", false);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (syncTask != null) {
			// The selector exists only after the SIM row has been tapped once; stopping pauses its
			// check.
			syncTask.pauseCheck();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_display_prefername:
			displayNameItem.toggle();
			break;
		
		case R.id.contact_display_simcard:
			// Created on the first tap and reused, so later taps call startSelect on the same
			// instance.
			if (syncTask == null) {
				syncTask = new SimSelector(this, handler);
			}
			syncTask.startSelect();
			break;
		
		case R.id.contact_display_nonnumberface:
			onlyWithNumberItem.toggle();
			// Inverted: a checked row means contacts without numbers are shown, so false is
			// stored. A contact cache reload is scheduled after the write.
			boolean tag = !onlyWithNumberItem.isChecked();
			prefs.putBoolean("only_show_contact_with_number", tag);
			ContactEngine.getInstance().scheduleCacheReload();
			break;
		case R.id.contact_account_smartface:
			smartPhotoItem.toggle();
			// Also inverted: a checked row writes disable_smart_photo as false.
			boolean disableSmartPhoto = !smartPhotoItem.isChecked();
			prefs.putBoolean("disable_smart_photo", disableSmartPhoto);
			break;

		case R.id.contact_account_not_avatar:
			hideAvatarItem.toggle();
			// Checked means avatars are shown, so hide_avatar is stored as false. The toast
			// reports the new state.
			if(hideAvatarItem.isChecked()) {
				ToastUtils.show(getString(R.string.setting_privacy_show_avatar_toast), Toast.LENGTH_SHORT);
			} else {
				ToastUtils.show(getString(R.string.setting_privacy_hide_avatar_toast), Toast.LENGTH_SHORT);
			}
			boolean hideAvatar = !hideAvatarItem.isChecked();
			prefs.putBoolean("hide_avatar", hideAvatar);
			break;
		case R.id.contact_display_show_number_location:
			showNumberLocationItem.toggle();
			if(showNumberLocationItem.isChecked()) {
				ToastUtils.show(getString(R.string.setting_do_show_number_location), Toast.LENGTH_SHORT);
			} else {
				ToastUtils.show(getString(R.string.setting_do_not_show_number_location), Toast.LENGTH_SHORT);
			}
			// Not inverted: the checked state is stored as-is.
			boolean showNumberLocation = showNumberLocationItem.isChecked();
			prefs.putBoolean("show_number_and_location", showNumberLocation);
			break;
		case R.id.contact_account_select_indicate:
			/**手动选择通讯录帐号*/
			Intent intent = new Intent();
	    	intent.setClass(ContactSettingActivity.this, AccountSelectActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Refresh the toggle button states
	 */
	private void refreshToggles() {
		// Reads back with the same inversions onClick writes, so a stored true for
		// only_show_contact_with_number leaves the row unchecked.
		boolean tag = !prefs.getBoolean("only_show_contact_with_number");
		onlyWithNumberItem.setChecked(tag);

		// onClick has no write for this key; here the stored value is only read.
		simContactsItem.setChecked(prefs.getBoolean("show_sim_contact"));

		boolean smartPhotoOn = !prefs.getBoolean("disable_smart_photo");
		smartPhotoItem.setChecked(smartPhotoOn);
		boolean showAvatar = !prefs.getBoolean("hide_avatar");
		hideAvatarItem.setChecked(showAvatar);

		boolean showNumberLocation = prefs.getBoolean("show_number_and_location");
		showNumberLocationItem.setChecked(showNumberLocation);
	}

    
    /**
     * Loads the account data in the background and reports back through the handler.
     */
    private void runInBackground(final WeakReference<Handler> handlerReference,
                                final WeakReference<ContactSettingActivity> activityReference) {
		// The task gets the activity and handler only through weak references, so the activity can
		// be collected while the task waits.
		final WorkerThreadPool executor = AppRuntime.getCoreConfig();
		executor.execute(new SettingRefreshTask(this, activityReference, handlerReference));
    }
}
