/*
 * Handles, on the handler's thread, messages whose obj is a LoginResult. A successful login stores
 * the account details in AccountInfo, then closes or redirects the activity as its return type
 * asks. Failures show a message dialog. A received verify code shows or refreshes the code image.
 * Messages with arg2 equal to 1 get no action.
 */
package unnamed;

import android.content.Intent;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.util.Linkify;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.QQLoginActivity;
import com.tencent.qqphonebook.R;

public class QQLoginResultHandler extends Handler {
	final QQLoginActivity activity;
	
	public QQLoginResultHandler(QQLoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.arg2 == 1) {
			if (msg.arg1 > 0) {
			}
		} else {
			// Messages built with new Message() have arg2 0 and land here, so their obj must be a
			// LoginResult.
			LoginResult rs = (LoginResult) msg.obj;
			super.handleMessage(msg);
			Intent intent;

			switch (rs.status) {
			case LOGIN_SUCC:
				AccountInfo.getInstance().setAreaCode(QQLoginActivity.getPassword(activity));
				AccountInfo.getInstance().setPhotoUrl(rs.photoUrl);
				AccountInfo.getInstance().setExtraInfo(rs.extraInfo);
				AccountInfo.getInstance().setAlias(rs.alias);
				AccountInfo.getInstance().setCountryCode(rs.countryCode);
				AccountInfo.getInstance().setLoginType(1);
				long count = AccountInfo.getInstance().deleteRecord();
				if (count <= 0) {
					AccountInfo.getInstance().insertRecord();
				}

				ConfigManager.getInstance().getSettings().setLong("LAST_GET_CANKNOWN_FROM_PENGYOU", 0L);

				// The return type picks what follows login. 1 returns to the root page. 2, 3, 5, 6
				// and 7 finish with result codes 100, 105, 1000, RESULT_OK and 7. 4 finishes
				// without a result. Any other value leaves the activity open.
				switch (QQLoginActivity.getReturnType(activity)) {
				default:
					break;
				case 1:
					QQLoginActivity.returnToRootPage(activity, false);
					break;
				case 2:
					intent = new Intent();
					activity.setResult(100, intent);
					activity.finish();
					break;
				case 3:
					intent = new Intent();
					activity.setResult(105, intent);
					activity.finish();
					break;
				case 4:
					activity.finish();
					break;
				case 5:
					intent = new Intent();
					activity.setResult(1000, intent);
					activity.finish();
					break;
				case 6:
					intent = new Intent();
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
					break;
				case 7:
					intent = new Intent();
					activity.setResult(7, intent);
					activity.finish();
					break;
				}

				break;

			// These four statuses share one dialog: it shows the result's errorMessage when that
			// is non-empty, else the generic account-or-password text.
			case LOGIN_FAILED:
			case SEND_LOGIN_MSG_ERROR:
			case CHANGE_TOKEN_SUCC:
			case OTHER_ERROR:
				if (rs.errorMessage != null && !rs.errorMessage.equals("")) {
					QQLoginActivity.showMessageDialog(activity, R.string.notice_login_failed,
							rs.errorMessage, R.string.ensure);
					TextView view;
					// The dialog is shown first so its message_view exists. The auto-link mask is
					// set before setText, so links, emails, phone numbers and map addresses in the
					// text become clickable.
					view = (TextView) QQLoginActivity.getMessageDialog(activity).findViewById(R.id.message_view);
					view.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.MAP_ADDRESSES);
					view.setText(rs.errorMessage);
				} else {
					QQLoginActivity.showMessageDialog(activity, R.string.notice_login_failed,
							activity.getString(R.string.notice_account_or_password_error), R.string.ensure);
				}
				break;

			case LOGIN_TIMEOUT:
				QQLoginActivity.showMessageDialog(activity, R.string.login_timeout,
						activity.getString(R.string.notice_timeout), R.string.ensure);

				break;

			case LOGIN_PASS_ERROR:
				QQLoginActivity.showMessageDialog(activity, R.string.notice_login_failed,
						activity.getString(R.string.notice_passwd_error), R.string.ensure);

				break;

			case LOGIN_RECV_VERIFYCODE:
				Bitmap code = rs.verifyImage;
				// A verify-code status without an image is reported like a wrong account or
				// password.
				if (code == null) {
					QQLoginActivity.showMessageDialog(activity, R.string.notice_login_failed,
							activity.getString(R.string.notice_account_or_password_error),
							R.string.ensure);
				} else {
					// The first code makes the verify area visible. A later one, while the area is
					// shown, only toasts that the code was refreshed. In both cases the new image
					// and session replace the old ones.
					if (!QQLoginActivity.isVerifyCodeVisible(activity)) {
						QQLoginActivity.setVerifyCodeVisible(activity, true); // 显示验证码
					} else { // 再显示“验证码已经更新”提示
						ToastUtils.showToastResWithDuration(R.string.verify_code_refresh, Toast.LENGTH_LONG);
					}
					QQLoginActivity.showVerifyCode(activity, code, rs.verifySession);
				}
				break;

			// LoginRequestThread also sets this status for usernames of 1 to 4 characters.
			case QQNUM_ERROR:
				QQLoginActivity.showMessageDialog(activity, R.string.notice_login_failed, activity.getString(R.string.notice_phonenumber_error),
						R.string.ensure);
				break;
			}
		}

	}

}
