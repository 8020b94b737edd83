/*
 * Handles the buttons of the message dialog on QQLoginActivity. The first button shows progress
 * and resubmits the login with the typed verify code on a RetryLoginThread; any other button drops
 * the verify-code edit and image.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;

public class ConfirmLoginDialogListener implements DialogInterface.OnClickListener {
	final QQLoginActivity activity;
	/**
	 * Passed to RetryLoginThread, which gives it to submitVerifyCode as its second argument.
	 */
	final String account;
	
	public ConfirmLoginDialogListener(QQLoginActivity activity, String account) {
		this.activity = activity;
		this.account = account;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// Dismissed before branching, so the dialog closes whichever button was pressed.
		QQLoginActivity.dismissMessageDialog(activity); // 隐藏消息对话框

		if (which == DialogInterface.BUTTON1) {
			QQLoginActivity.showProgressDialog(activity);
			(new RetryLoginThread(this)).start();
		} else {
			QQLoginActivity.setVerifyCodeEdit(activity, (EditText)null);
			QQLoginActivity.setVerifyCodeImage(activity, (ImageView)null);
		}
	}
}
