/*
 * Builds a settings dialog listing ten intents for dialing, call log, messaging and contact
 * operations. Each row shows whether its IntentAction reports a finished state or offers an
 * action. setupViews builds each Intent in turn, wraps it with the package manager, and hands it
 * to bindAction, which styles the row by the action's state. The static accessors let the separate
 * listener classes share pendingView, needRefresh, settings and panel visibility with the
 * activity. onResume rebuilds the rows while needRefresh is set. Unlike the temporary screen, this
 * one counts nothing and never finishes on its own.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppContext;
import unnamed.DeviceUtils;
import unnamed.ActivityLauncher;
import unnamed.DialogBuilder;
import unnamed.IntentAction;
import unnamed.PbPanelDismissListener;
import unnamed.ConfigStore;
import unnamed.SettingActionClickListener;
import unnamed.SettingsConfig;

public class PbSettingActivity extends BaseActivity {

	private LinearLayout panel;

	// 拨号器
	private TextView dialEntry;
	// 通话记录
	private TextView callLogEntry;
	// 彩信
	private TextView mmsEntry;
	// 短信
	private TextView smsEntry;
	// 查看联系人
	private TextView viewContactEntry;
	// 插入联系人
	private TextView insertContactEntry;
	// 查看联系人(People)
	private TextView viewPeopleEntry;
	// 添加/编辑联系人
	private TextView editOrInsertEntry;
	// 编辑联系人
	private TextView editContactEntry;
	// 联系人列表
	private TextView contactsEntry;

	private PackageManager packageManager;
	private ConfigStore settings;

	private IntentAction dialAction;
	private IntentAction callLogAction;
	private IntentAction mmsAction;
	private IntentAction smsAction;
	private IntentAction viewContactAction;
	private IntentAction insertContactAction;
	private IntentAction viewPeopleAction;
	private IntentAction editOrInsertAction;
	private IntentAction editContactAction;
	private IntentAction contactsAction;

	/**
	 * Written and read only through the static accessors, which the listener classes use.
	 */
	private View pendingView;

	/**
	 * Set through setNeedRefresh. While it is true, each onResume calls setupViews again, and
	 * nothing here sets it back to false.
	 */
	private boolean needRefresh = false;

	/**
	 * One shared listener handles every row in state 2 or 4. It finds the row's IntentAction
	 * through the view tag that bindAction sets.
	 */
	private View.OnClickListener clickListener = new SettingActionClickListener(this);

	// 供外部监听器访问的方法
	public static View setPendingView(PbSettingActivity activity, View view) {
		// Returns its argument so the call can be used as an expression by a listener.
		activity.pendingView = view;
		return view;
	}

	public static void requestHidePanel(PbSettingActivity activity) {
		activity.hidePanel();
	}

	public static boolean setNeedRefresh(PbSettingActivity activity, boolean needRefresh) {
		activity.needRefresh = needRefresh;
		return needRefresh;
	}

	public static View getPendingView(PbSettingActivity activity) {
		return activity.pendingView;
	}

	public static ConfigStore getSettings(PbSettingActivity activity) {
		return activity.settings;
	}

	public static void requestShowPanel(PbSettingActivity activity) {
		activity.showPanel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view comes from DialogBuilder, which wraps the layout with a title.
		// findViewById in setupViews then searches that built view.
		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(2130903199);
		builder.setTitle(2131165693);
		setContentView(builder.build());
		packageManager = this.getPackageManager();
		settings = AppContext.getInstance().getPreferenceStore();
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityLauncher.settingActive = true;
		// Marks the shared launcher state as this full settings screen rather than the temporary
		// one. That flag is set to true in PBDefaultTempActivity.onResume.
		ActivityLauncher.fromTempSetting = false;
		if (needRefresh) {
			setupViews();
		}
	}

	/**
	 * 显示设置列表
	 */
	private void showPanel() {
		// panel is null before setupViews, so showPanel and hidePanel do nothing until then.
		if (panel != null) {
			if (panel.getVisibility() != View.VISIBLE) {
				panel.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 隐藏设置列表
	 */
	private void hidePanel() {
		if (panel != null) {
			if (panel.getVisibility() == View.VISIBLE) {
				panel.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void finish() {
		// Only the settingActive flag is cleared here. This finish starts no other screen.
		ActivityLauncher.settingActive = false;
		super.finish();
	}

	/**
	 * 初始化界面
	 */
	private void setupViews() {
		// Every call looks the views up again and replaces the panel listener, so setupViews can
		// rerun from onResume.
		panel = (LinearLayout) findViewById(R.id.panel);
		panel.setOnClickListener(new PbPanelDismissListener(this));

		Intent defaultIntent;
		// 拨号器
		dialEntry = (TextView) findViewById(R.id.dialEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_DIAL);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		dialAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(dialEntry, dialAction);

		// 通话记录
		callLogEntry = (TextView) findViewById(R.id.callLogEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_VIEW);
		// This is the only intent here with a type and no category. The IntentAction still
		// receives the package manager like the others.
		defaultIntent.setType("vnd.android.cursor.dir/calls");
		callLogAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(callLogEntry, callLogAction);

		// 彩信
		mmsEntry = (TextView) findViewById(R.id.mmsEntry);
		defaultIntent = new Intent();
		// The same config flag used by the temporary screen chooses VIEW or MAIN for the mms-sms
		// directory type.
		if (SettingsConfig.useViewActionForSms) {
			defaultIntent.setAction(Intent.ACTION_VIEW);
		} else {
			defaultIntent.setAction(Intent.ACTION_MAIN);
		}
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		defaultIntent.setType("vnd.android-dir/mms-sms");
		mmsAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(mmsEntry, mmsAction);

		// 短信
		smsEntry = (TextView) findViewById(R.id.smsEntry);
		defaultIntent = new Intent();
		// An empty smsto: URI targets SENDTO handlers without naming a recipient.
		defaultIntent.setAction(Intent.ACTION_SENDTO);
		defaultIntent.setData(Uri.parse("smsto:"));
		smsAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(smsEntry, smsAction);

		// 查看联系人
		viewContactEntry = (TextView) findViewById(R.id.viewContactEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_VIEW);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// The person and contact variants each pair a content URI with a directory type. The
		// insert intent below repeats the same choice.
		if (SettingsConfig.usePersonContactType) {
			defaultIntent.setData(Uri.parse("content://com.android.contacts/person"));
			defaultIntent.setType("vnd.android.cursor.dir/person");
		} else {
			defaultIntent.setData(Uri.parse("content://com.android.contacts/contacts"));
			defaultIntent.setType("vnd.android.cursor.dir/contact");
		}
		viewContactAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(viewContactEntry, viewContactAction);

		// 插入联系人
		insertContactEntry = (TextView) findViewById(R.id.insertContactEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_INSERT);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		if (SettingsConfig.usePersonContactType) {
			defaultIntent.setData(Uri.parse("content://com.android.contacts/person"));
			defaultIntent.setType("vnd.android.cursor.dir/person");
		} else {
			defaultIntent.setData(Uri.parse("content://com.android.contacts/contacts"));
			defaultIntent.setType("vnd.android.cursor.dir/contact");
		}
		insertContactAction = new IntentAction(this, defaultIntent,
				packageManager);
		bindAction(insertContactEntry, insertContactAction);

		// 查看联系人
		viewPeopleEntry = (TextView) findViewById(R.id.viewPeopleEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_VIEW);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// This uses the same branch order as the contacts row of the temporary screen: the
		// contacts override, then the legacy device paths, then the contacts list flag, and
		// finally the contacts/0 fallback.
		if (SettingsConfig.useContactsUriForView) {
			Uri uri = Uri.parse("content://com.android.contacts/contacts");
			defaultIntent.setData(uri);
		} else if (DeviceUtils.useLegacyContacts()) {
			if (SettingsConfig.usePersonContactType) {
				defaultIntent.setData(Uri
						.parse("content://com.android.contacts/person"));
				defaultIntent.setType("vnd.android.cursor.dir/person");
			} else if (SettingsConfig.usePeopleListUri) {
				defaultIntent.setData(Uri
						.parse("content://contacts/people"));
			} else {
				defaultIntent.setData(Uri
						.parse("content://contacts/people/0"));
			}
		} else if (SettingsConfig.useContactsListUri) {
			Uri uri = Uri.parse("content://com.android.contacts/contacts");
			defaultIntent.setData(uri);
		} else {
			defaultIntent.setData(Uri
					.parse("content://com.android.contacts/contacts/0"));
		}
		viewPeopleAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(viewPeopleEntry, viewPeopleAction);

		// 添加/编辑联系人
		editOrInsertEntry = (TextView) findViewById(R.id.editOrInsertEntry);
		defaultIntent = new Intent();
		// This intent carries only an item type and no data, chosen by the person-type flag.
		defaultIntent.setAction(Intent.ACTION_INSERT_OR_EDIT);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		if (SettingsConfig.usePersonContactType) {
			defaultIntent.setType("vnd.android.cursor.item/person");
		} else {
			defaultIntent.setType("vnd.android.cursor.item/contact");
		}
		editOrInsertAction = new IntentAction(this, defaultIntent,
				packageManager);
		bindAction(editOrInsertEntry, editOrInsertAction);

		// 编辑联系人
		editContactEntry = (TextView) findViewById(R.id.editContactEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_EDIT);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// On legacy devices the edit intent uses a person/0 or people/0 URI. Otherwise a config
		// flag chooses contacts/2 over contacts/0.
		if (DeviceUtils.useLegacyContacts()) {
			if (SettingsConfig.usePersonContactType) {
				defaultIntent.setData(Uri
						.parse("content://contacts/person/0"));
				defaultIntent.setType("vnd.android.cursor.item/person");
			} else {
				defaultIntent.setData(Uri
						.parse("content://contacts/people/0"));
			}

		} else if (SettingsConfig.useSecondContactForEdit) {
			// The numeric suffix in these URIs is a contact id inside the URI path.
			defaultIntent.setData(Uri
					.parse("content://com.android.contacts/contacts/2"));
		} else {
			defaultIntent.setData(Uri.parse("content://com.android.contacts/contacts/0"));
		}
		editContactAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(editContactEntry, editContactAction);

		// 联系人列表
		contactsEntry = (TextView) findViewById(R.id.contactsEntry);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_VIEW);
		// This last row uses a bare VIEW of the contacts URI with no category or type.
		defaultIntent.setData(Uri.parse("content://com.android.contacts/contacts"));
		contactsAction = new IntentAction(this, defaultIntent, packageManager);
		bindAction(contactsEntry, contactsAction);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key first hides a visible panel and is consumed. Other keys go to default handling.
		if ((panel != null) && (panel.getVisibility() == View.VISIBLE)) {
			panel.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 绑定View的点击动作
	 */
	private void bindAction(TextView view, IntentAction action) {
		// This is the same state mapping as the temporary screen, except that nothing is counted.
		// Case 1 uses a fixed 20-pixel left padding regardless of screen width.
		switch (action.getState()) {
			case 1 :
				view.setTag(null);
				view.setOnClickListener(null);
				view.setText(2131166029);
				Drawable checked = this.getResources().getDrawable(2130838402);
				checked.setBounds(0, 0, checked.getIntrinsicWidth(), checked.getIntrinsicHeight());
				view.setCompoundDrawables(checked, null, null, null);
				view.setPadding(20, 0, 0, 0);
				// States 2 and 4 do not reset this color.
				view.setTextColor(Color.parseColor("#5CCA35"));
				break;
			case 2 :
				view.setCompoundDrawables(null, null, null, null);
				view.setText(2131166027);
				view.setTag(action);
				view.setOnClickListener(clickListener);
				break;
			case 4 :
				view.setCompoundDrawables(null, null, null, null);
				view.setText(2131166028);
				view.setTag(action);
				view.setOnClickListener(clickListener);
				break;
			default :
				break;
		}
	}
}
