/*
 * Presents message settings as check items and two text items, and each change is written at once
 * to the message preferences in ConfigStore. Notify, screen display, vibrate and ring are stored
 * inverted as disable_* flags; send-via-system is stored as shown. onCreate routes every item's
 * click to onClick, and refreshSettings then loads the stored values. Turning notifications off,
 * or turning send-via-system on, first opens a confirmation dialog whose listener is handed this
 * activity.
 */
package com.tencent.qqphonebook.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.setting.ui.SettingItemCheckedText;
import com.tencent.qqphonebook.component.setting.ui.SettingItemTextTextArrow;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.CustomAlertDialog;
import unnamed.MessageNotifier;
import unnamed.NotifyCheckStateListener;
import unnamed.NotifyConfirmListener;
import unnamed.ConfigStore;
import unnamed.RingCheckStateListener;
import unnamed.RingtoneCancelClickListener;
import unnamed.RingtoneConfirmListener;
import unnamed.RingtoneDialogCancelListener;
import unnamed.RingtoneItem;
import unnamed.RingtoneItemClickListener;
import unnamed.RingtoneListAdapter;
import unnamed.RingtonePlayer;
import unnamed.RingtoneUtils;
import unnamed.SendSystemConfirmListener;
import unnamed.SettingsConfig;
import unnamed.SmscInputListener;
import unnamed.ToastUtils;

public class MmsSettingActivity extends BaseActivity implements View.OnClickListener {
	private SettingItemTextTextArrow ringtoneItem;
	private SettingItemTextTextArrow smscItem;
	private LinearLayout container;
	private SettingItemCheckedText notifyItem;
	private SettingItemCheckedText screenDisplayItem;
	private SettingItemCheckedText vibrateItem;
	private SettingItemCheckedText ringItem;
	private SettingItemCheckedText sendSystemItem;
	private ConfigStore prefs;

	/**
	 * Rebuilt on each picker open, passed to the picker's adapter, readable through
	 * getRingtoneList, and cleared on destroy.
	 */
	private final ArrayList ringtoneList = new ArrayList();
	/**
	 * Kept so that a tap while the picker is showing does not open a second one.
	 */
	private CustomAlertDialog ringDialog;

	/**
	 * Static bridges let the listener classes reach private members.
	 */
	public static void callToggleSendSystem(MmsSettingActivity activity) {
		activity.toggleSendSystem();
	}

	public static void callToggleNotify(MmsSettingActivity activity) {
		activity.toggleNotify();
	}

	public static ConfigStore getPrefs(MmsSettingActivity activity) {
		return activity.prefs;
	}

	public static void callUpdateSmscSummary(MmsSettingActivity activity) {
		activity.updateSmscSummary();
	}

	public static SettingItemCheckedText getScreenDisplayItem(MmsSettingActivity activity) {
		return activity.screenDisplayItem;
	}

	public static SettingItemCheckedText getVibrateItem(MmsSettingActivity activity) {
		return activity.vibrateItem;
	}

	public static SettingItemCheckedText getRingItem(MmsSettingActivity activity) {
		return activity.ringItem;
	}

	public static SettingItemTextTextArrow getRingtoneItem(MmsSettingActivity activity) {
		return activity.ringtoneItem;
	}

	public static ArrayList getRingtoneList(MmsSettingActivity activity) {
		return activity.ringtoneList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(R.layout.mms_setting_activity);
		builder.setTitle(R.string.setting_msg);
		setContentView(builder.build());
		container = (LinearLayout) findViewById(R.id.container);

		this.prefs = AppContext.getInstance().getMsgPreferences();

		notifyItem = (SettingItemCheckedText) findViewById(R.id.notify);
		screenDisplayItem = (SettingItemCheckedText) findViewById(R.id.screen_display);
		vibrateItem = (SettingItemCheckedText) findViewById(R.id.vibrate);
		ringItem = (SettingItemCheckedText) findViewById(R.id.ring);
		ringtoneItem = (SettingItemTextTextArrow) findViewById(R.id.ringtone);
		smscItem = (SettingItemTextTextArrow) findViewById(R.id.smsc);
		sendSystemItem = (SettingItemCheckedText) findViewById(R.id.sendSystem);

		smscItem.setOnClickListener(this);
		notifyItem.setOnClickListener(this);
		vibrateItem.setOnClickListener(this);
		ringItem.setOnClickListener(this);
		screenDisplayItem.setOnClickListener(this);
		sendSystemItem.setOnClickListener(this);
		ringtoneItem.setOnClickListener(this);

		notifyItem.setCheckStateChangeListener(new NotifyCheckStateListener(this));
		// Set checked here; refreshSettings below replaces both values with the stored ones.
		notifyItem.setChecked(true);

		ringItem.setCheckStateChangeListener(new RingCheckStateListener(this));
		ringItem.setChecked(true);
		sendSystemItem.hideDivider();
		refreshSettings();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ringtoneList.clear();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops any ringtone preview once the screen is no longer visible.
		RingtonePlayer.getInstance().stopSound();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.smsc: {
			SmscInputListener li = new SmscInputListener(this);
			// The dialog is prefilled with the stored number, and SmscInputListener receives the
			// entry.
			String smsc = prefs.getString("smsc");
			DialogUtil.showEditDialog(this, //
					getString(R.string.smsc), //
					getString(R.string.smsc_hint), //
					smsc, //
					R.string.ensure, //
					R.string.cancel, //
					li);
		}
			break;
		case R.id.notify:
			confirmToggleNotify();
			break;

		case R.id.vibrate:
			// Toggle first, then store the inverse: a checked item stores disable_msg_vibrate as
			// false.
			vibrateItem.toggle();
			prefs.putBoolean("disable_msg_vibrate",
					!vibrateItem.isChecked());
			break;

		case R.id.ring:
			ringItem.toggle();
			prefs.putBoolean("disable_msg_ring", !ringItem.isChecked());
			break;

		case R.id.ringtone:
			showRingtonePicker();
			break;
		case R.id.screen_display: {
			// On devices flagged unsupported only a toast appears, and the state stays unchanged.
			if (SettingsConfig.screenDisplayUnsupported) {
				Toast.makeText(this, "该机器无法启动此功能", Toast.LENGTH_SHORT)
						.show();
			} else {
				screenDisplayItem.toggle();
				prefs.putBoolean("disable_msg_screen_display",
						!screenDisplayItem.isChecked());
			}
		}
			break;
		case R.id.sendSystem:
			confirmToggleSendSystem();
			break;
		}
	}

	private void showRingtonePicker() {
		// The list is rebuilt each time: the default ring first, then internal ringtones, then
		// external ones, skipping a source that returns null.
		ringtoneList.clear();
		RingtoneItem item1 = new RingtoneItem();
		item1.title = getString(R.string.mms_setting_msg_ring_default);
		item1.path = RingtonePlayer.DEFAULT_RING;
		ringtoneList.add(item1);
		ArrayList interalRingList = RingtoneUtils.getInternalRingtones(this);
		ArrayList slotRingList = RingtoneUtils.getExternalRingtones(this);
		if (interalRingList != null) {
			ringtoneList.addAll(interalRingList);
		}
		if (slotRingList != null) {
			ringtoneList.addAll(slotRingList);
		}
		if (ringtoneList.size() > 0) {
			// Preselects the entry whose path equals the stored CONFIRMRING; with no match, the
			// default at index 0 stays selected. For example, list [default, A, B] with B's path
			// stored gives index 2.
			int selectedItem = 0;
			String path = prefs.getString("CONFIRMRING");
			int size = ringtoneList.size();
			for (int i = 0; i < size; i++) {
				RingtoneItem item = (RingtoneItem) ringtoneList
						.get(i);
				if (item != null
						&& item.path != null
						&& item.path.compareTo(path) == 0) {
					selectedItem = i;
					break;
				}
			}

			// A second tap while the dialog is up stops here, after the list has already been
			// rebuilt.
			if (ringDialog != null && ringDialog.isShowing()) {
				return;
			}

			ringDialog = new CustomAlertDialog(this);
			ringDialog.setMessageGravity(
					R.drawable.dialog_list_item_radio_button);
			RingtoneListAdapter adapter = new RingtoneListAdapter(this, ringtoneList,
					selectedItem);
			ringDialog.setAdapter(adapter, new RingtoneItemClickListener(this, adapter));
			ringDialog.setTitle("选择铃声");
			ringDialog.setPositiveButton(R.string.ensure, new RingtoneConfirmListener(this, adapter));
			ringDialog.setNegativeButton(R.string.cancel, new RingtoneCancelClickListener(this));
			ringDialog.setOnCancelListener(new RingtoneDialogCancelListener(this));
			ringDialog.show();

		} else {
			ToastUtils.show(R.string.no_audio_file_warnning, 0);
		}
	}

	/**
	 * Switching off needs confirmation through NotifyConfirmListener, while switching on applies
	 * at once.
	 */
	private void confirmToggleNotify() {
		if (notifyItem.isChecked()) { // 关闭
			DialogUtil.showMessageDialog(
					this,
					R.string.cancel_msg_notify_title,
					R.string.cancel_msg_notify_tip,
					R.string.cancel_msg_notify_cancel,
					R.string.cancel,
					new NotifyConfirmListener(this), null, true);
		} else { // open
			toggleNotify();
		}

	}

	private void confirmToggleSendSystem() {
		// Only enabling asks first, through SendSystemConfirmListener; disabling applies at once.
		if (!sendSystemItem.isChecked()) {
			DialogUtil.showButtonDialog(this,
					"温馨提示",
					"设置此选项后,在发送短信时将自动为您跳转到系统短信界面,是否确认操作？",
					"确定", "取消", new SendSystemConfirmListener(this));
		} else {
			toggleSendSystem();
		}
	}

	private void toggleSendSystem() {
		sendSystemItem.toggle();
		prefs.putBoolean("SEND_SMS_SYSTEM", sendSystemItem.isChecked());
	}

	private void toggleNotify() {
		notifyItem.toggle();
		prefs.putBoolean("disable_msg_notify", !notifyItem.isChecked());
		// The notifier is refreshed only when an instance exists.
		if (MessageNotifier.instance != null) {
			MessageNotifier.instance.refresh(false);
		}
	}

	private void updateRingtoneTitle() {
		String ringtoneTitle = prefs
				.getString("MMS_SETTING_MSG_RING_TITLE");
		// An empty stored title shows the default ring label.
		if (ringtoneTitle.equals("")) {
			ringtoneItem.setSubText(getString(R.string.mms_setting_msg_ring_default));
		} else {
			ringtoneItem.setSubText(ringtoneTitle);
		}
	}

	private void updateSmscSummary() {
		String smsc = prefs.getString("smsc");
		// A null or empty stored number shows the not-set label instead.
		if (TextUtils.isEmpty(smsc)) {
			smsc = getString(R.string.smsc_summary_not_setted);
		}
		smscItem.setSubText(smsc);
	}

	private void refreshSettings() {
		boolean notifySet = !prefs.getBoolean("disable_msg_notify");
		notifyItem.setChecked(notifySet);
		// Forced unchecked when unsupported, whatever value is stored.
		if (SettingsConfig.screenDisplayUnsupported) {
			screenDisplayItem.setChecked(false);
		} else {
			screenDisplayItem.setChecked(!prefs
					.getBoolean("disable_msg_screen_display"));

		}
		vibrateItem.setChecked(!prefs.getBoolean("disable_msg_vibrate"));
		ringItem.setChecked(!prefs.getBoolean("disable_msg_ring"));
		sendSystemItem.setChecked(prefs.getBoolean("SEND_SMS_SYSTEM"));
		updateRingtoneTitle();
		updateSmscSummary();
	}
}
