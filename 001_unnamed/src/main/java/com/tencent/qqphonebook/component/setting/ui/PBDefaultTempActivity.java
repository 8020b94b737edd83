/*
 * Builds a screen that checks three intents (dial, the mms-sms directory, and a contacts view) and
 * shows each row either as finished or as clickable. setupViews builds each Intent and wraps it in
 * an IntentAction with the package manager. bindAction then reads the action's state to style its
 * row and counts state-1 rows in defaultCount. When all three are in state 1, the activity
 * finishes itself. The static accessors let the separate listener classes read and set
 * pendingView, needRefresh and panel visibility. onResume reruns setupViews while needRefresh is
 * set, and finish may start the main phonebook screen based on a stored flag.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.PhoneBookActivity;

import unnamed.ActionClickListener;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.ActivityLauncher;
import unnamed.DeviceUtils;
import unnamed.DefaultSettingsClickListener;
import unnamed.IntentAction;
import unnamed.PanelDismissListener;
import unnamed.ConfigStore;
import unnamed.SettingsConfig;

public class PBDefaultTempActivity extends BaseActivity {

	private PackageManager packageManager;

	private TextView dialButton;
	private TextView smsButton;
	private TextView contactsButton;

	private ConfigStore settings;
	
	private IntentAction dialAction;
	private IntentAction smsAction;
	private IntentAction contactsAction;

	private LinearLayout panel;
	private View pendingView;
	/**
	 * Reset to 0 at the start of each setupViews pass and raised once per row whose action reports
	 * state 1, so after a pass it lies between 0 and 3.
	 */
	private int defaultCount = 0;
	/**
	 * Changed only through setNeedRefresh. While it is true, every onResume rebuilds all rows, and
	 * nothing in this class sets it back to false.
	 */
	private boolean needRefresh = false;

	/**
	 * One listener instance is shared by every row in state 2 or 4. It receives the activity, and
	 * bindAction stores the row's IntentAction in the view tag.
	 */
	private View.OnClickListener clickListener = new ActionClickListener(this);

	/**
	 * 默认设置的提示按钮
	 */
	private TextView defaultHint;

	// 供外部监听器访问的方法
	public static View setPendingView(PBDefaultTempActivity activity, View view) {
		// These static accessors give listener classes outside the activity access to its private
		// state. This one returns the stored view so a caller can use the call as an expression.
		activity.pendingView = view;
		return view;
	}

	public static void requestHidePanel(PBDefaultTempActivity activity) {
		activity.hidePanel();
	}

	/**
	 * Returns the value passed in, so the call can be used inline like an assignment.
	 */
	public static boolean setNeedRefresh(PBDefaultTempActivity activity, boolean needRefresh) {
		activity.needRefresh = needRefresh;
		return needRefresh;
	}

	public static View getPendingView(PBDefaultTempActivity activity) {
		return activity.pendingView;
	}

	public static ConfigStore getSettings(PBDefaultTempActivity activity) {
		return activity.settings;
	}

	public static void requestShowPanel(PBDefaultTempActivity activity) {
		activity.showPanel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903200);
		packageManager = this.getPackageManager();
		// Fetched once per onCreate and exposed to the listeners through getSettings.
		settings = AppContext.getInstance().getPreferenceStore();
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shared static flags on ActivityLauncher mark that a settings screen is open and that it
		// is this temporary one. finish clears settingActive but leaves fromTempSetting as it is.
		ActivityLauncher.settingActive = true;
		ActivityLauncher.fromTempSetting = true;
		// The rows are rebuilt here only when a listener has requested it through setNeedRefresh.
		if (needRefresh) {
			setupViews();
		}
	}

	/**
	 * 显示设置列表
	 */
	private void showPanel() {
		// panel stays null until setupViews has run, so an earlier call does nothing. The same
		// guard appears in hidePanel.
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
		ConfigStore df = AppContext.getInstance().getPreferenceStore();
		// The stored flag is copied into the static needCreateShortcut only when the boolean
		// lookup returns true. Otherwise the static keeps whatever value it already had.
		if (df.getBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", false)) {
			ActivityLauncher.needCreateShortcut = df
					.getFlag("NEED_CREATE_SHORTCUT_TEMP_LOCAL");
		}
		// The stored flag is cleared before the main phonebook screen is started with ACTION_MAIN.
		// The static needCreateShortcut itself is not reset here.
		if (ActivityLauncher.needCreateShortcut) {
			df.putBoolean("NEED_CREATE_SHORTCUT_TEMP_LOCAL", false);
			Intent intent = new Intent();
			intent.setClass(PBDefaultTempActivity.this, PhoneBookActivity.class);
			intent.setAction(Intent.ACTION_MAIN);
			startActivity(intent);
		}
		ActivityLauncher.settingActive = false;
		super.finish();
	}

	/**
	 * 初始化界面
	 */
	private void setupViews() {
		// Views and the panel listener are looked up and attached again on every call, so a rerun
		// from onResume rebinds the same views.
		panel = (LinearLayout) findViewById(R.id.panel);
		defaultHint = (TextView) findViewById(R.id.defaultHint);
		panel.setOnClickListener(new PanelDismissListener(this));
		// Resetting the counter here makes a rerun count from zero instead of adding to the
		// previous pass.
		defaultCount = 0;

		Intent defaultIntent;
		// 默认拨号器
		dialButton = (TextView) findViewById(R.id.dialButton);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_DIAL);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		dialAction = new IntentAction(PBDefaultTempActivity.this, defaultIntent, packageManager);
		bindAction(dialButton, dialAction);

		// 默认短信/彩信
		smsButton = (TextView) findViewById(R.id.smsButton);
		defaultIntent = new Intent();
		// A global config flag chooses between VIEW and MAIN, and either action targets the
		// mms-sms directory type.
		if (SettingsConfig.useViewActionForSms) {
			defaultIntent.setAction(Intent.ACTION_VIEW);
		} else {
			defaultIntent.setAction(Intent.ACTION_MAIN);
		}
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		defaultIntent.setType("vnd.android-dir/mms-sms");
		smsAction = new IntentAction(PBDefaultTempActivity.this, defaultIntent,
				packageManager);
		bindAction(smsButton, smsAction);

		// 默认联系人
		contactsButton = (TextView) findViewById(R.id.contactsButton);
		defaultIntent = new Intent();
		defaultIntent.setAction(Intent.ACTION_VIEW);
		defaultIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// The data is chosen in this order: first the contacts-URI override, then the
		// legacy-device branch (person type, people list, or people/0), then the contacts list
		// flag, and finally contacts/0 as the fallback.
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
		contactsAction = new IntentAction(PBDefaultTempActivity.this,
				defaultIntent, packageManager);
		bindAction(contactsButton, contactsAction);
		// The hint receives an underlined label and its own click listener before the count below
		// decides its final text.
		setUnderlineText(defaultHint, 2131167044);
		defaultHint
				.setOnClickListener(new DefaultSettingsClickListener(this));

		// 根据默认设置的个数来决定提示文字
		if (defaultCount == 3) {
			finish();
		} else if (defaultCount > 0 && defaultCount < 3) {
			defaultHint.setText(getString(2131167045));
		} else {
			defaultHint.setText(getString(2131167044));
		}

	}

	/**
	 * 设置由资源代表的字符串为下划线样式 资源：字符串的资源代号
	 */
	private void setUnderlineText(TextView eText, int string) {
		// The span covers the whole string, from index 0 to its length. EXCLUSIVE_EXCLUSIVE keeps
		// it from spreading to text inserted at either edge.
		String value = getString(string);
		SpannableStringBuilder builder = new SpannableStringBuilder(value);
		UnderlineSpan unline = new UnderlineSpan();
		builder.setSpan(unline, 0, value.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		eText.setText(builder);
	}

	/**
	 * 绑定View的点击动作
	 */
	private void bindAction(TextView view, IntentAction action) {
		// State 1 locks the row: no listener or tag, a checked drawable, green text, and a count
		// increment. States 2 and 4 clear the drawable, set their own label, and attach the shared
		// listener with the action as the tag. Any other state leaves the row unchanged.
		switch (action.getState()) {
			case 1 :
				defaultCount++;
				view.setOnClickListener(null);
				view.setTag(null);
				view.setText(2131166029);
				Drawable checked = this.getResources().getDrawable(2130838402);
				// setCompoundDrawables draws only within the drawable's bounds, so the bounds are
				// set to its intrinsic size first.
				checked.setBounds(0, 0, checked.getIntrinsicWidth(), checked.getIntrinsicHeight());
				view.setCompoundDrawables(checked, null, null, null);
				// 根据屏幕宽度调整左内边距
				if (AppUtils.screenWidth <= 300) {
					view.setPadding(8, 0, 0, 0);
				} else {
					view.setPadding(18, 0, 0, 0);
				}
				view.setTextColor(Color.parseColor("#5CCA35"));
				break;
			case 2 :
				view.setOnClickListener(clickListener);
				view.setTag(action);
				view.setCompoundDrawables(null, null, null, null);
				view.setText(2131166027);
				break;
			case 4 :
				view.setCompoundDrawables(null, null, null, null);
				view.setText(2131166028);
				view.setOnClickListener(clickListener);
				view.setTag(action);
				break;
			default :
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key, not only back, first hides a visible panel and is consumed. The key reaches
		// default handling only when the panel is hidden or missing.
		if ((panel != null) && (panel.getVisibility() == View.VISIBLE)) {
			panel.setVisibility(View.GONE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
