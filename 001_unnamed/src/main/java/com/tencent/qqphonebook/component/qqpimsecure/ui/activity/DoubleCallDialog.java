package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.ContactDao;
import unnamed.DaoFactory;
import unnamed.DialogUtil;
import unnamed.DoubleCallDialogClickListener;
import unnamed.Logger;
import unnamed.ThemeManager;

/**
 * Dialog-style activity asking about a call to one number. It lives only while in the foreground,
 * since onPause finishes it.
 */
public class DoubleCallDialog extends BaseActivity  {

	/**
	 * Numbers whose dialog is currently open. Added in onCreate and removed in onPause, so a
	 * number appears once per open dialog. Duplicates are possible if two dialogs open for the
	 * same number.
	 */
	public static final ArrayList activeNumbers = new ArrayList();

	private final String tag = "DoubleCallDialog";
	private ContactDao callHelper;
	
	private String phoneNumber = "";

	// Accessors used by the dialog's click listener
	public static String getPhoneNumber(DoubleCallDialog dialog) {
		return dialog.phoneNumber;
	}

	public static ContactDao getCallHelper(DoubleCallDialog dialog) {
		return dialog.callHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeManager.getInstance().getTextColorStyle());
		super.onCreate(savedInstanceState);

		// 初始化变量
		phoneNumber = getIntent().getStringExtra("phone_number");
		Logger.debug(tag, "onCreate|mPhoneNumber = " + phoneNumber);
		activeNumbers.add(phoneNumber);

		Logger.debug(tag, "onCreate|numbers = " + activeNumbers);

		callHelper = DaoFactory.getContactDao();
        DialogUtil.showMessageDialog(this,getString(2131165592),getString(2131165595) + phoneNumber + getResources().getString(2131165596),2131166256,2131166274, new DoubleCallDialogClickListener(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		activeNumbers.remove(phoneNumber);
		Logger.debug(tag, "onPause|numbers = " + activeNumbers);
		// Finishing on pause means the dialog never survives going to the background.
		finish();
	}

}
