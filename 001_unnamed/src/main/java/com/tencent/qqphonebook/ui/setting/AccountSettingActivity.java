/*
 * Shows the signed-in account as an avatar, an account line and two buttons, all driven by the
 * ACCOUNT_FLAG extra read in onCreate. With the flag set, the title and text show the alias, and
 * the buttons lead to unbind and logout dialogs. Without it, the formatted id is shown and the
 * buttons lead to remove and logout-confirm dialogs. onResume reloads the avatar each time the
 * screen returns, falling back to a default picture chosen by the same flag. Each dialog is handed
 * a listener built around this activity for its OK and cancel buttons.
 */
package com.tencent.qqphonebook.ui.setting;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.otherview.DisplayPhoto;

import unnamed.AccountInfo;
import unnamed.AccountLogoutClickListener;
import unnamed.AccountLogoutConfirmListener;
import unnamed.AccountSettingQuitListener;
import unnamed.AccountSettingRegisterListener;
import unnamed.AvatarUploader;
import unnamed.PhoneFormatter;
import unnamed.DialogUtil;
import unnamed.FullScreenDialogBuilder;
import unnamed.Logger;

/**
 * 帐号设置
 */
public class AccountSettingActivity extends BaseActivity implements OnClickListener {
	private TextView accountText;
	private DisplayPhoto photo;
	private Button primaryButton;
	private Button secondaryButton;
	/**
	 * Read once from the launching intent's extras. It selects the title, account text, default
	 * avatar and every dialog below.
	 */
	private boolean isAccountFlag;
	private Paint paint;

	/**
	 * Set when the class is initialized, not per instance, so the cost logged in onResume is the
	 * time since the class first loaded.
	 */
	static long start = System.currentTimeMillis();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getExtras();
		isAccountFlag = extras.getBoolean("ACCOUNT_FLAG");

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true);
		// DST_IN keeps destination pixels only where the drawn source is opaque, and filtering
		// smooths scaled bitmaps.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		FullScreenDialogBuilder builder = new FullScreenDialogBuilder(
				AccountSettingActivity.this);
		builder.setContentLayout(R.layout.account_setting);
		builder.setTitleRes(R.string.setting_list_account);
		View dialogView = builder.build();
		setContentView(dialogView);

		photo = (DisplayPhoto) findViewById(R.id.account_edit_headphoto_photo);
		accountText = (TextView) findViewById(R.id.account_edit_phonenum);

		primaryButton = (Button) findViewById(R.id.account_edit_unbind);
		primaryButton.setOnClickListener(this);
		secondaryButton = (Button) findViewById(R.id.account_edit_quit);
		secondaryButton.setOnClickListener(this);

		if (isAccountFlag) {
			setTitle(getString(R.string.account_qq));
			accountText.setText("QQ号：" + AccountInfo.getInstance().getDisplayAlias());
		} else {
			setTitle(getString(R.string.account_qxin));
			accountText.setText("帐号："
					+ PhoneFormatter.formatLong(AccountInfo
							.getInstance().getQxinId()));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AvatarUploader uploader = new AvatarUploader();
		// A null blob means there is no stored avatar, so the flag picks one of two default
		// drawables instead.
		byte[] data = uploader.loadSelfBlob();
		Bitmap bitmap = null;
		if (data != null) {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			photo.setDisplayPhoto(bitmap);
		} else {
			if (isAccountFlag) {
				photo.setDisplayPhoto(R.drawable.qq_default_head_photo);
			} else {
				photo.setDisplayPhoto(R.drawable.default_head_photo);
			}
		}

		Logger.d("xingneng", "AccountSettingActivity cost:",
				System.currentTimeMillis() - start);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.navibar_back:
			finish();
			break;
		// The same button does two things: with the flag set it asks to unbind, otherwise it asks
		// to remove the account.
		case R.id.account_edit_unbind:
			if (isAccountFlag) {
				showUnbindDialog();
			} else {
				showRemoveDialog();
			}
			break;
		// Both cases lead to a logout dialog, but with different messages and listeners.
		case R.id.account_edit_quit:
			showAccountDialog();
			break;
		}
	}

	/**
	 * 展示退出qq同步还是退出本手机号 dialog popup qq
	 */
	private void showAccountDialog() {
		// With the flag set, the logout message goes to AccountLogoutClickListener. Otherwise the
		// separate logout-confirm dialog is shown.
		if (isAccountFlag) {
			DialogUtil.showMessageDialog(AccountSettingActivity.this,
					R.string.dialog_title, R.string.dialog_msg_logout_qq,
					R.string.ok, R.string.cancel, new AccountLogoutClickListener(AccountSettingActivity.this));
		} else {
			showLogoutDialog();
		}
	}

	/**
	 * 展示固网dialo确认
	 */
	private void showLogoutDialog() {
		DialogUtil.showMessageDialog(AccountSettingActivity.this,
				R.string.dialog_title, R.string.dialog_msg_logout_qxin_forqq,
				R.string.ok, R.string.cancel, new AccountLogoutConfirmListener(AccountSettingActivity.this));
	}
	
	
	
	/**
	 * 展示固网dialo确认
	 */
	private void showRemoveDialog() {
		DialogUtil.showMessageDialog(AccountSettingActivity.this,
				R.string.dialog_title, R.string.dialog_msg_logout_qxin,
				R.string.ok, R.string.cancel, new AccountSettingRegisterListener(AccountSettingActivity.this));
	}

	

	/** qq同步帐号解绑dialog */
	private void showUnbindDialog() {
		DialogUtil.showMessageDialog(AccountSettingActivity.this,
				R.string.dialog_title, R.string.dialog_msg_unbind_qq,
				R.string.ok, R.string.cancel, new AccountSettingQuitListener(AccountSettingActivity.this));
	}
}
