/*
 * Shows the general message settings screen, in which each toggle is a TextView whose on/off state
 * lives in its view tag as a Boolean and is drawn as a right-hand compound drawable.
 * refreshSwitches reads the stored preferences into those tags, and each click in onClick flips a
 * tag and writes the inverse into a "disable_" key, so a true key means the feature is off. The
 * notification toggles also grey out their dependent toggles and the ringtone rows. A ringtone row
 * opens a picker dialog, and the useConfirmRing flag selects which stored ring key that picker
 * reads.
 */
package com.tencent.qqphonebook.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.AccountInfo;
import unnamed.AlertHelper;
import unnamed.DialogBuilder;
import unnamed.AppContext;
import unnamed.CacheManager;
import unnamed.ClearSmsListener;
import unnamed.DeviceFlags;
import unnamed.DialogUtil;
import unnamed.DialogUtil;
import unnamed.DismissListener;
import unnamed.KeepAwakeManager;
import unnamed.CustomAlertDialog;
import unnamed.NegativeListener;
import unnamed.ConfigStore;
import unnamed.RingtoneAdapter;
import unnamed.RingtoneItem;
import unnamed.RingtoneLoader;
import unnamed.RingtoneOkListener;
import unnamed.RingtoneSelectListener;
import unnamed.SmsJumpListener;
import unnamed.SmscEditListener;
import unnamed.ToastUtils;
import com.tencent.qqphonebook.R;

public class MmsSettingsActivity extends BaseActivity implements View.OnClickListener {
	private TextView notifyToggle;
	private TextView screenDisplayToggle;
	private TextView vibrateToggle;
	private TextView sendSmsToggle;
	private TextView ringToggle;
	private TextView ringTitleLabel;
	private TextView ringTitleText;
	private RelativeLayout ringRow;
	private RelativeLayout smscRow;
	private TextView smscText;
	private ConfigStore settings;

	/**
	 * Set by onClick just before showRingtoneDialog: true picks the CONFIRMRING key for the
	 * ringtone row, false picks the MICRORING key for the other ringtone row.
	 */
	private boolean useConfirmRing = false;

	/**
	 * Rebuilt on each opening of the ringtone picker and handed to its adapter; cleared in
	 * onDestroy.
	 */
	private ArrayList ringtoneList = new ArrayList();
	/**
	 * Kept so that a second tap while the picker is still showing does not open another dialog.
	 */
	CustomAlertDialog ringDialog;

	private TextView qxinRingToggle;
	private TextView qxinRingRow;
	private TextView qxinVibrateToggle;
	private TextView qxinRingTitleText;
	private TextView micromsgNotifyToggle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		DialogBuilder layoutBuilder = new DialogBuilder(this);
		layoutBuilder.setLayout(R.layout.mms_untitled_settings).setTitle(R.string.settings_general);
		setContentView(layoutBuilder.build());

		settings = AppContext.getInstance().getPreferences();

		vibrateToggle = (TextView) findViewById(R.id.btn_vibrate);
		ringToggle = (TextView) findViewById(R.id.btn_confirm_ring_toggle);
		ringTitleLabel = (TextView) findViewById(R.id.txt_confirm_ring_title);
		ringTitleText = (TextView) findViewById(R.id.txt_confirm_ring_title_text);
		ringRow = (RelativeLayout) findViewById(R.id.rl_confirm_ring);
		qxinRingToggle = (TextView) findViewById(R.id.qxin_btn_ring_toggle);
		qxinRingRow = (TextView) findViewById(R.id.rl_qxin_ring);
		qxinVibrateToggle = (TextView) findViewById(R.id.qxin_btn_vibrate);
		qxinRingTitleText = (TextView) findViewById(R.id.qxin_txt_confirm_ring_title_text);
		micromsgNotifyToggle = (TextView) findViewById(R.id.btn_notify_qxin);
		notifyToggle = (TextView) findViewById(R.id.btn_notify);
		smscRow = (RelativeLayout) findViewById(R.id.rl_smsc);
		screenDisplayToggle = (TextView) findViewById(R.id.btn_screen_display);
		sendSmsToggle = (TextView) findViewById(R.id.btn_send_sms_toggle);
		smscText = (TextView) findViewById(R.id.tv_smsc_name);
		// Must run before any setToggleIcon or isToggleOn call, because those cast the view tag to
		// Boolean and setToggleState is what first sets it.
		refreshSwitches();

		
		ringRow.setOnClickListener(this);
		smscRow.setOnClickListener(this);
		notifyToggle.setOnClickListener(this);
		vibrateToggle.setOnClickListener(this);
		ringToggle.setOnClickListener(this);
		
		qxinRingToggle.setOnClickListener(this);
		qxinRingRow.setOnClickListener(this);
		qxinVibrateToggle.setOnClickListener(this);
		micromsgNotifyToggle.setOnClickListener(this);
		
		screenDisplayToggle.setOnClickListener(this);
		sendSmsToggle.setOnClickListener(this);
		// These sections of the shared layout are hidden on this screen.
		findViewById(R.id.l_send_sms).setVisibility(View.GONE);
		findViewById(R.id.l_test).setVisibility(View.GONE);
		findViewById(R.id.l_about).setVisibility(View.GONE);

		vibrateToggle.setText(R.string.sms_setting_vibrate_title);
		ringToggle.setText(R.string.sms_setting_ring_title);
		ringTitleLabel.setText(R.string.str_ring);
		screenDisplayToggle.setText(R.string.sms_setting_screen_display_title);
		notifyToggle.setText(R.string.sms_setting_notify);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Empty stored titles fall back to the default ring label; the titles are read here rather
		// than in onCreate so they show the new value after returning from elsewhere.
		String ringTitle = this.settings.getString("MMS_SETTING_MSG_RING_TITLE");
		String qxinRingTitle = this.settings.getString("MMS_SETTING_QMSG_RING_TITLE");
		if (ringTitle.equals("")) {
			ringTitleText.setText(getString(R.string.settings_default_ring));
		} else {
			ringTitleText.setText(ringTitle);
		}
		if(qxinRingTitle.equals("")){
			qxinRingTitleText.setText(getString(R.string.settings_default_ring));
		}else{
			qxinRingTitleText.setText(qxinRingTitle);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Calls stop on the CacheManager singleton each time the screen leaves the foreground.
		CacheManager.getInstance().stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.ringtoneList.clear();
	}

	private void refreshSwitches() {

		/* Notification */
		boolean notifyEnabled = !this.settings.getBoolean("disable_msg_notify");
		this.setToggleState(notifyToggle, notifyEnabled);
		// On devices flagged as unsupported, the screen display toggle always shows off, whatever
		// is stored.
		if (DeviceFlags.screenDisplayUnsupported) {
			this.setToggleState(screenDisplayToggle, false);
		} else {
			// In this branch the flag is false, so a missing key reads as false and the toggle
			// shows on by default.
			this.setToggleState(screenDisplayToggle,
					!this.settings.getBooleanOrDefault("disable_msg_screen_display",
							DeviceFlags.screenDisplayUnsupported));
		}
		this.setToggleState(sendSmsToggle,
				this.settings.getBoolean("SEND_SMS_SYSTEM"));

		/* vibration  */
		boolean enabled = !this.settings.getBoolean("disable_msg_vibrate");
		this.setToggleState(vibrateToggle, enabled);

		/* Ringtone */
		enabled = !this.settings.getBoolean("disable_msg_ring");
		this.setToggleState(ringToggle, enabled);
		
		enabled = !this.settings.getBoolean("disable_qxin_ring");
		this.setToggleState(qxinRingToggle, enabled);
		
		/* vibration  */
		enabled = !this.settings.getBoolean("disable_qxin_vibrate");
		this.setToggleState(qxinVibrateToggle, enabled);
		
		/*qxin remind*/
		enabled = !this.settings.getBoolean("disable_micromsg_notify");
		this.setToggleState(micromsgNotifyToggle, enabled);

		/* Enable/disable other switches */
		if (!notifyEnabled) {
			this.setToggleIcon(vibrateToggle, notifyEnabled);
			this.setToggleIcon(ringToggle, notifyEnabled);
			this.ringRow.setEnabled(notifyEnabled);
			this.ringRow.setClickable(notifyEnabled);
			this.ringRow.setFocusable(notifyEnabled);
			this.setToggleIcon(screenDisplayToggle, notifyEnabled);

		}		
		
		// This runs after the block above, so the final enabled, clickable and focusable state of
		// the ring row is set from disable_msg_ring alone.
		this.ringRow.setEnabled(!this.settings.getBoolean("disable_msg_ring"));
		this.ringRow.setClickable(!this.settings.getBoolean("disable_msg_ring"));
		this.ringRow.setFocusable(!this.settings.getBoolean("disable_msg_ring"));
		
 		this.qxinRingRow.setEnabled(!this.settings.getBoolean("disable_qxin_ring"));
		// When this notify key is disabled, its ring and vibrate toggles are greyed out and its
		// ring row is disabled, overriding the line above.
		if (this.settings.getBoolean("disable_micromsg_notify") == true) {
			this.setToggleIcon(qxinRingToggle, false);
			this.setToggleIcon(qxinVibrateToggle, false);
			this.qxinRingRow.setEnabled(false);
		}
		
		this.refreshSmscText();
	}

	/**
	 * Shows the stored SMS centre number, or the "no SMSC" label when the value is null or empty.
	 */
	private void refreshSmscText() {
		String smsc = this.settings.getString("smsc");
		if (TextUtils.isEmpty(smsc)) {
			smsc = this.getString(R.string.MMSSETTING_NO_SMSC);
		}
		this.smscText.setText(smsc);
	}

	/**
	 * Chooses one of four icons from two inputs: on means the row is usable and the tag means it
	 * is checked. For example, tag true with on false gives checkbox_selected_unenabled. It keeps
	 * the existing left drawable and replaces only the right one.
	 */
	private void setToggleIcon(TextView textView, boolean on) {
		textView.setEnabled(on);
		boolean currentOn = (Boolean) textView.getTag();
		int resId;

		if (on) {
			resId = currentOn ? R.drawable.checkbox_selected
					: R.drawable.checkbox_unselected;
		} else {
			resId = currentOn ? R.drawable.checkbox_selected_unenabled
					: R.drawable.checkbox_unselected_unenabled;
		}

		Drawable drawable = this.getResources().getDrawable(resId);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		textView.setCompoundDrawables(textView.getCompoundDrawables()[0], null,
				drawable, null);

	}

	/**
	 * Inverts the tag, redraws the icon and returns the new state, so callers store the inverse of
	 * the return value under a "disable_" key.
	 */
	private boolean flipToggle(TextView textView) {
		boolean newState = !(Boolean) textView.getTag();
		this.setToggleState(textView, newState);
		return newState;
	}

	private boolean isToggleOn(TextView textView) {
		return (Boolean) textView.getTag();
	}

	/**
	 * Both notify toggles use the qlock on/off icons and every other toggle uses the checkbox
	 * icons. Bounds must be set explicitly because setCompoundDrawables, unlike the
	 * intrinsic-bounds variant, draws nothing without them.
	 */
	private void setToggleState(TextView textView, boolean on) {
		Drawable drawable = null;
		if (on) {
			if (textView == this.notifyToggle || textView == this.micromsgNotifyToggle) {
				drawable = this.getResources().getDrawable(
						R.drawable.qlock_on);
			} else {
				drawable = this.getResources().getDrawable(
						R.drawable.checkbox_selected);
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(
					textView.getCompoundDrawables()[0], null, drawable,
					null);
			textView.setTag(on);
		} else {
			if (textView == this.notifyToggle || textView == this.micromsgNotifyToggle) {
				drawable = this.getResources()
						.getDrawable(R.drawable.qlock_off);
			} else {
				drawable = this.getResources().getDrawable(
						R.drawable.checkbox_unselected);
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			textView.setCompoundDrawables(
					textView.getCompoundDrawables()[0], null, drawable,
					null);
			textView.setTag(on);
		}
	}

	/**
	 * The Cancel button takes no listener; the confirm path is handled by ClearSmsListener.
	 */
	private void showClearSmsDialog() {

		DialogUtil
				.showMessageDialog(this, R.string.sms_setting_clear_sms_box,
                        R.string.str_sms_setting_delete_sms_hint,
						2131166009,
                        R.string.btn_cancel,
						new ClearSmsListener(this), null, true);
	}

	/**
	 * Only reached when notifications are currently off, so in practice this turns them on.
	 */
	private void toggleNotifySetting(){
		boolean enabled = this.flipToggle(this.notifyToggle);
		this.settings.insertBoolean("disable_msg_notify", !enabled);
		
		// The KeepAwakeManager instance may not exist yet, so it is refreshed only when present.
		if(KeepAwakeManager.instance!=null)
			KeepAwakeManager.instance.refresh();
		
		this.setToggleIcon(this.vibrateToggle, enabled);
		this.setToggleIcon(this.ringToggle, enabled);
		this.setToggleIcon(this.screenDisplayToggle, enabled);
		// The ring row is usable only when notifications are on and the ring itself is not
		// disabled.
		this.ringRow.setEnabled(enabled && !this.settings.getBoolean("disable_msg_ring"));
		this.ringRow.setClickable(enabled && !this.settings.getBoolean("disable_msg_ring"));
		this.ringRow.setFocusable(enabled && !this.settings.getBoolean("disable_msg_ring"));
		return;
		
	}
	
	@Override
	public void onClick(View view) {
		boolean enabled = true;
		switch (view.getId()) {
		case R.id.btn_notify:
			// Turning notifications off goes through the clear-SMS dialog and its ClearSmsListener
			// instead of flipping the toggle here; turning them on flips it directly.
			if (this.isToggleOn(this.notifyToggle)) {
				this.showClearSmsDialog(); 
			} else {
				this.toggleNotifySetting();
			}
			return;

		case R.id.btn_screen_display:
			if (DeviceFlags.screenDisplayUnsupported) {
				// Shows a short toast and leaves the toggle and the stored value unchanged.
				Toast.makeText(this, "该机器无法启动此功能", Toast.LENGTH_SHORT).show();
			} else {
				enabled = this.flipToggle(this.screenDisplayToggle);
				this.settings.insertBoolean("disable_msg_screen_display", !enabled);
			}
			
			return;

		case R.id.btn_vibrate:
			enabled = this.flipToggle(this.vibrateToggle);
			this.settings.insertBoolean("disable_msg_vibrate", !enabled);
			return;

		case R.id.btn_confirm_ring_toggle:
			enabled = this.flipToggle(this.ringToggle);
			this.settings.insertBoolean("disable_msg_ring", !enabled);
			// The ring picker row follows the ring toggle directly, without checking the notify
			// toggle.
			this.ringRow.setEnabled(enabled);
			this.ringRow.setClickable(enabled);
			this.ringRow.setFocusable(enabled);
			return;

		case R.id.rl_confirm_ring:
			this.useConfirmRing = true;
			this.showRingtoneDialog();
			return;

		case R.id.btn_send_sms_toggle:
			this.toggleSendSms();
			return;

		case R.id.rl_smsc:
			// Opens an input dialog prefilled with the current "smsc" value; SmscEditListener
			// receives the result.
			SmscEditListener editSmscListener = new SmscEditListener(this);
			String smsc = this.settings.getString("smsc");

			DialogUtil.showInputDialog(this,
					this.getString(R.string.settings_mms_smsc_title),
					this.getString(R.string.settings_mms_smsc_summary), smsc,
					R.string.btn_ok, R.string.btn_cancel,
					editSmscListener);
			return;
			
		case R.id.qxin_btn_ring_toggle:
			// Each of the following four controls requires a logged-in account. Without one, the
			// login alert is shown and the toggle state and preferences stay unchanged.
			if (!AccountInfo.getInstance().isLoggedIn()) {
				AlertHelper.show(this, R.string.string_login_micromsg);
				return;
			}
			enabled = this.flipToggle(this.qxinRingToggle);
			this.settings.insertBoolean("disable_qxin_ring", !enabled);
			this.qxinRingRow.setEnabled(enabled);
			return;
		case R.id.rl_qxin_ring:
			if (!AccountInfo.getInstance().isLoggedIn()) {
				AlertHelper.show(this, R.string.string_login_micromsg);
				return;
			}
			this.useConfirmRing = false;
			this.showRingtoneDialog();
			return;
		case R.id.qxin_btn_vibrate:
			if (!AccountInfo.getInstance().isLoggedIn()) {
				AlertHelper.show(this, R.string.string_login_micromsg);
				return;
			}
			enabled = this.flipToggle(this.qxinVibrateToggle);
			this.settings.insertBoolean("disable_qxin_vibrate", !enabled);
			return;
		case R.id.btn_notify_qxin:
			if (!AccountInfo.getInstance().isLoggedIn()) {
				AlertHelper.show(this, R.string.string_login_micromsg);
				return;
			}
			enabled = this.flipToggle(this.micromsgNotifyToggle);
			this.settings.insertBoolean("disable_micromsg_notify", !enabled);			
			this.setToggleIcon(this.qxinRingToggle, enabled);
			this.setToggleIcon(this.qxinVibrateToggle, enabled);
			// The ring row becomes usable again only if its own ring key is not disabled as well.
			this.qxinRingRow.setEnabled(enabled && !this.settings.getBoolean("disable_qxin_ring"));
			return;			
		}
	}
	
	/**
	 * Turning this option on only shows a confirmation dialog whose SmsJumpListener receives the
	 * answer; turning it off is immediate and stored at once.
	 */
	private void toggleSendSms(){
		
		boolean isEnable = isToggleOn(this.sendSmsToggle);
		if(!isEnable){		
			String message = 
                "设置此选项后，在发送短信时将自动为您跳转到系统短信界面，是否确认操作？";		
			DialogUtil.showTextDialog(this, "温馨提示", message,
					"确定", "取消",
					new SmsJumpListener(this));
		}else{
			setToggleState(sendSmsToggle, false);
			settings.insertBoolean("SEND_SMS_SYSTEM", false);
		}
	}

	/**
	 * The list is built in a fixed order: the default ring first, then the loaded ringtones, then
	 * the MMS tones. Null loader results are skipped.
	 */
	private void showRingtoneDialog() {
		this.ringtoneList.clear();

		RingtoneItem defaultItem = new RingtoneItem();
		defaultItem.title = getString(R.string.settings_default_ring);
		defaultItem.uri = CacheManager.defaultRingUri;
		this.ringtoneList.add(defaultItem);		
		ArrayList mtones = RingtoneLoader.loadRingtones(this);
		ArrayList mMmsTones=RingtoneLoader.loadMmsTones(this);
		if (mtones != null) {
			this.ringtoneList.addAll(mtones);
		}
		if (mMmsTones != null) {
			this.ringtoneList.addAll(mMmsTones);
		}		

		if (this.ringtoneList.size() > 0) {
			String UsedRing;
			if (this.useConfirmRing) {
				UsedRing = this.settings.getString("CONFIRMRING");
			} else {
				UsedRing = this.settings.getString("MICRORING");
			}

			// Selects the first entry whose uri matches the stored one, and stays at 0, the
			// default ring, when none matches. For example, if the stored uri equals the third
			// entry's, select becomes 2.
			int select = 0;
			int count = this.ringtoneList.size();
			for (int i = 0; i < count; i++) {
				RingtoneItem item = (RingtoneItem) this.ringtoneList.get(i);
				if ((item != null) && (item.uri != null)) {
					if (item.uri.compareTo(UsedRing) == 0) {
						select = i;
						break;
					}
				}
			}

			// The list above has already been rebuilt by this point, so an early return still
			// leaves ringtoneList refreshed beneath the open dialog's adapter.
			if (this.ringDialog != null) {
				if (this.ringDialog.isShowing()) {
					return;
				}
			}

			this.ringDialog = new CustomAlertDialog(this);
			this.ringDialog.setMessageGravity(R.drawable.mark_item_style);
			// The adapter and the select and OK listeners share one adapter instance, which
			// carries the initial selection.
			RingtoneAdapter adapter = new RingtoneAdapter(this,
					this.ringtoneList, select);
			this.ringDialog.setAdapter(adapter, new RingtoneSelectListener(this,
					adapter));
			this.ringDialog.setTitle("选择铃声");
			this.ringDialog.setPositiveButton(R.string.btn_ok, new RingtoneOkListener(
					this, adapter));
			
			this.ringDialog.setNegativeButton(R.string.btn_cancel,new NegativeListener(this));
			this.ringDialog.setOnCancelListener(new DismissListener(this));

			this.ringDialog.show();
		} else {
			ToastUtils.show(R.string.settings_no_available_ring,
					Toast.LENGTH_SHORT);
		}
	}
}
