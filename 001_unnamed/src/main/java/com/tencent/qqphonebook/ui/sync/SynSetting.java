/*
 * Lets the user pick a sync method from three mutually exclusive rows and a frequency from four,
 * and choose whether contact photos are backed up. Each choice is stored in ConfigManager prefs as
 * soon as it is clicked. Each row's tag holds a Boolean that mirrors its checked state, and the
 * radio-group logic and the frequency labels read that tag rather than the view. onResume rebuilds
 * all checks from prefs and then relabels the frequency rows, in that order, because the labels
 * depend on the method tags. Clicks update checks, prefs and labels together.
 */
package com.tencent.qqphonebook.ui.sync;

import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.setting.view.SettingItemOneLine;

import unnamed.ConfigManager;
import unnamed.FullScreenDialogBuilder;
import unnamed.ConfigKey;

/**
 * 
 * 同步设置主界面
 *
 */
public class SynSetting extends BaseActivity implements View.OnClickListener{
	
	private SettingItemOneLine syncMethodItem2;
    private SettingItemOneLine syncMethodItem1;
    private SettingItemOneLine syncMethodItem0;
    private SettingItemOneLine contactPhotoItem;
    private SettingItemOneLine frequencyItem1;
    private SettingItemOneLine frequencyItem0;
    private SettingItemOneLine frequencyItem2;
    private SettingItemOneLine frequencyItem3;
    
    private String summaryAuto;
    private String summaryManual;
    private String summaryWifi;
    private String summaryDaily;
    private String summaryWeekly;
    private String summaryMonthly;
    private String summaryNever;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.sync_setting_layout);
        builder.setTitleRes(R.string.synsetting);
        setContentView(builder.build());
    	
        initViews();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	refreshSettings();
    	updateSummaries();
    }
    
    /**
     * Clears every row first, so only the stored choices end up checked and every tag is set
     * before toggleItem reads it.
     */
    private void refreshSettings() {
    	setItemChecked(syncMethodItem2, false);
    	setItemChecked(syncMethodItem0, false);
    	setItemChecked(syncMethodItem1, false);
    	// The prefs key stores the opposite of the row, so a false disable flag shows the row as
    	// checked.
    	setItemChecked(contactPhotoItem, !ConfigManager.getInstance().getPrefs().
        		getBoolean("DISABLE_PIM_BACKUP_CONTACT_PHOTO"));
    	setItemChecked(frequencyItem1, false);
    	setItemChecked(frequencyItem0, false);
    	setItemChecked(frequencyItem2, false);
    	setItemChecked(frequencyItem3, false);
    	
    	// A value outside 0 to 2 leaves no method row checked.
    	int method = ConfigManager.getInstance().getPrefs().getInt("sync_method");
    	switch (method) {
		case 0:
			setItemChecked(syncMethodItem0, true);
			break;
		case 1:
			setItemChecked(syncMethodItem1, true);
			break;
		case 2:
			setItemChecked(syncMethodItem2, true);
			break;

		default:
			break;
		}

    	// Frequency defaults to 2 when unset; values outside 0 to 3 leave no frequency row
    	// checked.
    	int freq = ConfigManager.getInstance().getPrefs().getInt("sync_frequency", 2);
    	switch (freq) {
		case 0:
			setItemChecked(frequencyItem0, true);
			break;
		case 1:
			setItemChecked(frequencyItem1, true);
			break;
		case 2:
			setItemChecked(frequencyItem2, true);
			break;
		case 3:
			setItemChecked(frequencyItem3, true);
			break;
		default:
			break;
		}
    }
    
    private void initViews() {
    	summaryAuto = getString(R.string.settings_sync_method_summary_1);
    	summaryWifi = getString(R.string.settings_sync_method_summary_3);
    	summaryDaily = getString(R.string.settings_frequency_summary_4);
    	
    	summaryManual = getString(R.string.settings_sync_method_summary_7);
    	summaryWeekly = getString(R.string.settings_frequency_summary_10);
    	summaryMonthly = getString(R.string.settings_frequency_summary_11);
    	summaryNever = getString(R.string.settings_frequency_summary_12);
    	
    	syncMethodItem2 = (SettingItemOneLine) findViewById(R.id.settings_sync_method_2);
		syncMethodItem1 = (SettingItemOneLine) findViewById(R.id.settings_sync_method_1);
		syncMethodItem0 = (SettingItemOneLine) findViewById(R.id.settings_sync_method_0);
		contactPhotoItem = (SettingItemOneLine) findViewById(R.id.contact_photo);

		frequencyItem1 = (SettingItemOneLine) findViewById(R.id.settings_sync_frequency_1);
		frequencyItem0 = (SettingItemOneLine) findViewById(R.id.settings_sync_frequency_0);
		frequencyItem2 = (SettingItemOneLine) findViewById(R.id.settings_sync_frequency_2);
		frequencyItem3 = (SettingItemOneLine) findViewById(R.id.settings_sync_frequency_3);
		
		syncMethodItem2.setOnClickListener(this);
		syncMethodItem1.setOnClickListener(this);
		syncMethodItem0.setOnClickListener(this);
		contactPhotoItem.setOnClickListener(this);
		
		frequencyItem1.setOnClickListener(this);
		frequencyItem0.setOnClickListener(this);
		frequencyItem2.setOnClickListener(this);
		frequencyItem3.setOnClickListener(this);
    }
    
    private boolean toggleItem(SettingItemOneLine item, boolean select) {
    	boolean value;
    	// Flips the row by inverting its Boolean tag, which refreshSettings sets in onResume
    	// before any click arrives.
    	if ((Boolean) item.getTag()) {
    		value = false;
    	} else {
    		value = true;
    	}
    	setItemChecked(item, value);
    	return value;
    }
    
    /**
     * Keeps the view's checked state and its tag in step; the group logic, the toggle and the
     * labels all rely on the tag.
     */
    private void setItemChecked(SettingItemOneLine item, boolean select) {
    	item.setChecked(select);
    	item.setTag(select);
    }
    
    private void updateSummaries() {
    	// A null tag counts as unchecked. With method 1 or 2 checked, the fourth frequency row is
    	// hidden and the other three get summaryAuto, summaryWifi and summaryDaily; otherwise all
    	// four are shown with summaryManual, summaryWeekly, summaryMonthly and summaryNever.
    	if ((syncMethodItem2.getTag() != null && (Boolean) syncMethodItem2.getTag())
    			|| (syncMethodItem1.getTag() != null && (Boolean) syncMethodItem1.getTag())) {
    		frequencyItem3.setVisibility(View.GONE);
    		frequencyItem1.setPrimaryText(summaryAuto);
    		frequencyItem0.setPrimaryText(summaryWifi);
    		frequencyItem2.setPrimaryText(summaryDaily);
    	} else {
    		frequencyItem3.setVisibility(View.VISIBLE);
    		frequencyItem1.setPrimaryText(summaryManual);
    		frequencyItem0.setPrimaryText(summaryWeekly);
    		frequencyItem2.setPrimaryText(summaryMonthly);
    		frequencyItem3.setPrimaryText(summaryNever);
    	}
    }

    @Override
    public void onClick(View view) {
    	switch (view.getId()) {
		case R.id.settings_sync_method_2:
			// Methods 2 and 1 also stamp LAST_SYNC_TIME_STAMP with the current time; method 0 does
			// not.
			selectItem(syncMethodItem2, 1);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_method", 2);
			ConfigManager.getInstance().getStore().putLong(
	        		ConfigKey.LAST_SYNC_TIME_STAMP, System.currentTimeMillis());
			break;
		case R.id.settings_sync_method_1:
			selectItem(syncMethodItem1, 1);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_method", 1);
			ConfigManager.getInstance().getStore().putLong(
	        		ConfigKey.LAST_SYNC_TIME_STAMP, System.currentTimeMillis());
			break;
		case R.id.settings_sync_method_0:
			selectItem(syncMethodItem0, 1);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_method", 0);
			break;
		case R.id.contact_photo:
			// A click on the photo row also sets the no-longer-tips flag if it was not already
			// set.
			boolean hasTips = ConfigManager.getInstance().getPrefs().getBoolean("NO_LONGER_TIPS_BACKUP_CONTACT_PHOTO");
			if (!hasTips) {
				ConfigManager.getInstance().getPrefs().putBoolean("NO_LONGER_TIPS_BACKUP_CONTACT_PHOTO", true);
			}
			// Stores the inverse of the new checked state as the disable flag; for example,
			// checking the row writes false.
			boolean result = toggleItem(contactPhotoItem, false);
			ConfigManager.getInstance().getPrefs().putBoolean("DISABLE_PIM_BACKUP_CONTACT_PHOTO", !result);
			break;
			
		case R.id.settings_sync_frequency_1:
			selectItem(frequencyItem1, 2);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_frequency", 1);
			break;
		case R.id.settings_sync_frequency_0:
			selectItem(frequencyItem0, 2);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_frequency", 0);
			break;
		case R.id.settings_sync_frequency_2:
			selectItem(frequencyItem2, 2);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_frequency", 2);
			break;
		case R.id.settings_sync_frequency_3:
			selectItem(frequencyItem3, 2);
			ConfigManager.getInstance().getPrefs().
				putInt("sync_frequency", 3);
			break;
		default:
			break;
		}
    }
    
    private void selectItem(SettingItemOneLine item, int type) {
    	// Type 1 is the method group and any other value is the frequency group. A row that is
    	// already checked is left alone, so clicking it again does not uncheck it; otherwise its
    	// group is cleared and that row alone is checked.
    	if (type == 1) {
    		if (item.getTag() == null || !(Boolean) item.getTag()) {
	    		setItemChecked(syncMethodItem2, false);
	    		setItemChecked(syncMethodItem0, false);
	    		setItemChecked(syncMethodItem1, false);
	    		setItemChecked(item, true);
    		}
    	} else {
    		if (item.getTag() == null || !(Boolean) item.getTag()) {
	    		setItemChecked(frequencyItem1, false);
	    		setItemChecked(frequencyItem0, false);
	    		setItemChecked(frequencyItem2, false);
	    		setItemChecked(frequencyItem3, false);
	    		setItemChecked(item, true);
    		}
    	}
		// Labels are refreshed on every call, whether or not anything changed, since a method
		// change decides the frequency labels.
		updateSummaries();
    }
}
