/*
 * Shows the sync settings screen and sends the user to login or to a list of sync choices.
 * onCreate wraps the layout in a DialogBuilder frame, wires three click targets and calls
 * refreshState. refreshState reads network availability, the account's user id and the
 * BELNONOR_USE_QMSG preference to set syncState and fill the icon, status text and last-sync date.
 * The sync button starts the login activity when syncState is TYPE_NONE, or else shows a two-item
 * list handled by LoginChoiceListener. Login results come back in onActivityResult and mostly end
 * in another refreshState. The static accessors at the end give the outside handler and listener
 * classes access to private state and methods.
 */
package com.tencent.qqphonebook.component.sync.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.QQLoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AccountInfo;
import unnamed.DialogUtil;
import unnamed.DialogUtil;
import unnamed.OnSyncStateListener;
import unnamed.ConfigStore;
import unnamed.NetworkUtils;
import unnamed.SyncMainHandler;
import unnamed.OpenDialogListener;
import unnamed.CloseDialogListener;
import unnamed.SyncStateListener;
import unnamed.LoginChoiceListener;
import unnamed.DialogBuilder;
import unnamed.ConfigManager;
import unnamed.ToastUtils;

/**
 * @explain 同步设置页面
 */
public class SyncMainSettingActivity extends BaseActivity implements
		View.OnClickListener {
	// 使用手机号
	private final int TYPE_PHONE = 1;
	// 使用QQ号
	private final int TYPE_QQ = 2;
	// 无帐号
	private final int TYPE_NONE = 3;

	private final int MODE_DEFAULT = 1;

	/**
	 * Starts at -1, which matches no TYPE constant; onCreate calls refreshState before any click
	 * can arrive, so handleSyncClick always sees one of TYPE_PHONE, TYPE_QQ or TYPE_NONE.
	 */
	private int syncState = -1; // 当前状态

	/**
	 * Built with this activity as its argument and handed out through getHandler.
	 */
	private Handler handler = new SyncMainHandler(this);

	// 状态图标
	private ImageView statusIcon;
	// 状态文本
	private TextView statusText;

	// 同步时间文本
	private TextView timeText;

	// 同步选项对话框中的第一项文本
	private String loginLabel = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogBuilder builder = new DialogBuilder(this);
		builder.setLayout(R.layout.main_setting_item_layout);
		builder.setTitle(R.string.setting_main_item_sync);
		setContentView(builder.build());

		// initViews must run first: refreshState writes to statusIcon, statusText and timeText,
		// and these stay null until initViews looks them up.
		initViews();
		refreshState();
	}

	private void initViews() {
		statusIcon = (ImageView) findViewById(R.id.sync_icon);
		statusText = (TextView) findViewById(R.id.sync_state);
		timeText = (TextView) findViewById(R.id.sync_time);

		findViewById(R.id.synset).setOnClickListener(this);
		findViewById(R.id.log).setOnClickListener(this);
		findViewById(R.id.sync_button).setOnClickListener(this);
	}

	/**
	 * Called from onClick with the logout_sync title. With no account it goes straight to login
	 * with type 7; otherwise the user picks from the list dialog.
	 */
	private void handleSyncClick(String title) {
		ConfigStore pref = ConfigManager.getInstance().getPreferences();
		if (syncState == TYPE_NONE) {
			// Clearing the flag before login means a refreshState run while online reports TYPE_QQ
			// rather than TYPE_PHONE.
			pref.setBoolean("BELNONOR_USE_QMSG", false);
			startLogin(7);
		} else {
			// This branch runs only when refreshState set TYPE_PHONE or TYPE_QQ, so loginLabel
			// holds the matching logout text and not its empty initial value.
			String[] items = { loginLabel, getString(R.string.sync_protect) };

			DialogUtil.showListDialog(this, title, items,
					new LoginChoiceListener(this, pref));

		}
	}

	/**
	 * Reached only through callShowOpenDialog; the OK and cancel actions are handled by
	 * OpenDialogListener.
	 */
	private void showOpenDialog() {
		// 提示用户
		DialogUtil.showMessageDialog(this, R.string.tip,
				R.string.sync_open_info, R.string.ok, R.string.cancel,
				new OpenDialogListener(this));
	}

	/**
	 * Reached only through callShowCloseDialog; CloseDialogListener handles the user's choice.
	 */
	private void showCloseDialog() {
		// 提示用户
		DialogUtil.showMessageDialog(this, R.string.tip,
				R.string.sync_close_info, R.string.ok, R.string.cancel,
				new CloseDialogListener(this));
	}

	// 刷新状态
	private void refreshState() {
		// All inputs are read again on each call, so the screen matches the current preferences
		// and connectivity rather than the values from onCreate.
		ConfigStore pref = ConfigManager.getInstance().getPreferences();
		boolean usePhoneSync = pref.getBoolean("BELNONOR_USE_QMSG", false);
		boolean network = NetworkUtils.isAvailable();
		boolean login = AccountInfo.getInstance().getUserId() != 0;
		// The pattern has no time fields, so a sync timestamp is shown as its calendar day only.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		String tmpPhone;
		long count;

		// State follows network, login and the BELNONOR_USE_QMSG flag: online and logged in gives QQ
		// or phone by the flag; online but logged out still shows QQ; offline and logged in gives
		// phone only when the flag is set; every other case gives TYPE_NONE.
		if (network && login) {
			if (!usePhoneSync) {
				syncState = TYPE_QQ;
				timeText.setVisibility(View.VISIBLE);
				// Stored values are millisecond timestamps passed to new Date; a missing key reads
				// as 0, which shows the "never synced" text.
				count = pref.getLong("sync_time_type_qq", (long) 0);
				// 设置状态图标和文本
				statusIcon.setImageResource(R.drawable.sync_qq);
				// Size 16 is used whenever an account line is shown; the sync_have_not_open
				// message uses size 22.
				statusText.setTextSize(16);
				statusText.setText(getString(R.string.sync_use_qq,
						AccountInfo.getInstance().getQqNumber()));

				// 设置上次同步时间
				if (count == 0) {
					timeText.setText(getString(R.string.sync_have_no_sync));
				} else {
					Date time = new Date(count);
					timeText.setText(getString(R.string.sync_last_sync,
							format.format(time)));
				}
			} else {
				syncState = TYPE_PHONE;

				tmpPhone = AccountInfo.getInstance().getPhoneNumber();
				count = pref.getLong("sync_time_type_phone", (long) 0);
				// 设置状态图标和文本
				statusIcon.setImageResource(R.drawable.sync_phone);
				statusText.setTextSize(16);
				statusText.setText(getString(R.string.sync_use_phone, tmpPhone));

				timeText.setVisibility(View.VISIBLE);

				// 设置上次同步时间
				if (count == 0) {
					timeText.setText(getString(R.string.sync_have_no_sync));
				} else {
					Date time = new Date(count);
					timeText.setText(getString(R.string.sync_last_sync,
							format.format(time)));
				}
			}
		} else {
			// Online but logged out: the QQ number is still shown, and syncState is TYPE_QQ, so
			// the sync button opens the list dialog rather than the login screen.
			if (network) {
				syncState = TYPE_QQ;

				count = pref.getLong("sync_time_type_qq", (long) 0);
				statusIcon.setImageResource(R.drawable.sync_qq);

				timeText.setVisibility(View.VISIBLE);
				statusText.setTextSize(16);
				statusText.setText(getString(R.string.sync_use_qq,
						AccountInfo.getInstance().getQqNumber()));
				if (count == 0) {
					timeText.setText(getString(R.string.sync_have_no_sync));
				} else {
					Date time = new Date(count);
					timeText.setText(getString(R.string.sync_last_sync,
							format.format(time)));
				}
			} else {
				// Offline: only the phone path is possible, and only when logged in with the flag
				// set.
				if (login) {
					if (usePhoneSync) {
						syncState = TYPE_PHONE;

						tmpPhone = AccountInfo.getInstance()
								.getPhoneNumber();
						count = pref.getLong("sync_time_type_phone", (long) 0);
						// 设置状态图标和文本
						statusIcon.setImageResource(R.drawable.sync_phone);
						statusText.setTextSize(16);
						statusText.setText(getString(R.string.sync_use_phone,
								tmpPhone));

						timeText.setVisibility(View.VISIBLE);

						// 设置上次同步时间
						if (count == 0) {
							timeText.setText(getString(R.string.sync_have_no_sync));
						} else {
							Date time = new Date(count);
							timeText.setText(getString(R.string.sync_last_sync,
									format.format(time)));
						}
					} else {
						syncState = TYPE_NONE;

						statusIcon.setImageResource(R.drawable.sync_none);
						statusText.setTextSize(22);
						statusText.setText(R.string.sync_have_not_open);
						timeText.setVisibility(View.GONE);
					}
				} else {
					syncState = TYPE_NONE;
					statusText.setTextSize(22);
					statusIcon.setImageResource(R.drawable.sync_none);
					statusText.setText(R.string.sync_have_not_open);
					timeText.setVisibility(View.GONE);
				}
			}
		}

		// For TYPE_NONE loginLabel keeps its previous value, but handleSyncClick never reads it in
		// that state.
		if (syncState == TYPE_PHONE) {
			loginLabel = getString(R.string.logout_phone_sync);
		} else if (syncState == TYPE_QQ) {
			loginLabel = getString(R.string.logout_qq_sync);
		}
	}

	// 登录
	private void startLogin(int type) {
		Intent intent = new Intent();
		// The type extra tells the login screen which flow to run; handleSyncClick passes 7 and
		// the 104 result path passes 3.
		intent.putExtra("need_show_phone_account", true);
		intent.putExtra("qq_login_type", type);
		intent.setClass(this, QQLoginActivity.class);
		// Request code 1 is the only request code that onActivityResult handles.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ConfigStore pref = ConfigManager.getInstance().getPreferences();
		if (requestCode == 1) {
			switch (resultCode) {
			// Results 7 and 100 are handled in the same way: clear the phone-sync flag, show the
			// logout toast and redraw.
			case 7:
				pref.setBoolean("BELNONOR_USE_QMSG", false);
				ToastUtils.show(R.string.sync_main_logout_ok, Toast.LENGTH_SHORT);

				refreshState();
				break;
			case 100:
				pref.setBoolean("BELNONOR_USE_QMSG", false);
				ToastUtils.show(R.string.sync_main_logout_ok, Toast.LENGTH_SHORT);

				refreshState();
				break;
			// Result 8 only redraws; the preferences are left unchanged.
			case 8:
				refreshState();
				break;
			// The test checks only whether the key exists, not its value. If the flag was ever
			// written, an info dialog is shown; otherwise login starts again with type 3.
			case 104:
				if (pref.hasKey("BELNONOR_USE_QMSG")) {
					ConfigStore tempPref = ConfigManager.getInstance()
							.getSecondaryPreferences();
					String tip;
					// Tip choice: logged out gives yellow_level_close_info. Logged in without a
					// close_network key in the secondary preferences gives the _ifcan variant.
					// Logged in with that key gives yellow_level_close_info.
					if (!AccountInfo.getInstance().isLoggedIn()) {
						tip = getResources().getString(
								R.string.yellow_level_close_info);
					} else {
						if (!tempPref.hasKey("close_network")) {
							tip = getResources().getString(
									R.string.yellow_level_close_info_ifcan);
						} else {
							tip = getResources().getString(
									R.string.yellow_level_close_info);
						}
					}
					String title = getString(R.string.settings_sync);
					// Only an OK label is passed and the listener arguments are null, so the
					// dialog just shows the tip and does not change any state.
					DialogUtil
							.showMessageDialog(
									this,
									title,
									tip,
									getString(R.string.ok),
									null,
									null,
									null,
									null, false);
				} else {
					startLogin(3);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		String title;
		switch (v.getId()) {
		// synset and log each open a separate screen without waiting for a result. Only
		// sync_button stays on this screen, where it shows a dialog or starts login.
		case R.id.synset:
			startActivity(new Intent(this, SynSetting.class));
			break;
		case R.id.sync_button:
			title = getString(R.string.logout_sync);
			handleSyncClick(title);
			break;
		case R.id.log:
			startActivity(new Intent(this, LogActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * Built with this activity so the listener can reach it through the static accessors below.
	 */
	public OnSyncStateListener listener = new SyncStateListener(this);

	/**
	 * Static accessors through which outside classes read syncState, run the private methods and
	 * get the handler.
	 */
	public static int getSyncState(SyncMainSettingActivity obj) {
		return obj.syncState;
	}

	public static void callRefreshState(SyncMainSettingActivity obj) {
		obj.refreshState();
	}

	public static void callStartLogin(SyncMainSettingActivity obj, int type) {
		obj.startLogin(type);
	}

	public static void callShowCloseDialog(SyncMainSettingActivity obj) {
		obj.showCloseDialog();
	}

	public static void callShowOpenDialog(SyncMainSettingActivity obj) {
		obj.showOpenDialog();
	}

	public static Handler getHandler(SyncMainSettingActivity obj) {
		return obj.handler;
	}
}
