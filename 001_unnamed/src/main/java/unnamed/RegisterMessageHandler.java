/*
 * Handles the messages that drive RegisterForVCodeActivity, switching on msg.what. They cover
 * countdown ticks for the resend button, the send timeout, the outcome of the automatic
 * registration, a verify code read from an SMS, a send failure and a denial toast. The numbers
 * match those sent in this code: 0 by VerifyCountdownRunnable, 1 by ResendTimerTask, 5 by
 * SmsVerifyCodeObserver. Cases 5 and 6 set countdownStopped, which ends VerifyCountdownRunnable's
 * loop.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

import java.util.Date;
import com.tencent.qqphonebook.R;

/**
 * 发送验证消息到主进程消息处理
 * */
public class RegisterMessageHandler extends Handler {
	
	final RegisterForVCodeActivity activity;
	
	public RegisterMessageHandler(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
		        // arg1 is the seconds left, e.g. 45 shows 45 remaining. At 0, or once
		        // countdownStopped is set, the button is re-enabled and gets the resend label
		        // back.
		        if (msg.arg1 > 0 && !activity.countdownStopped) {
		            RegisterForVCodeActivity.getResendButton(activity).setText("剩余" + msg.arg1 + "秒");
		        } else {
		            RegisterForVCodeActivity.getResendButton(activity).setEnabled(true);
		            RegisterForVCodeActivity.getResendButton(activity).setText(activity.getString(R.string.resend_vcode_register));
		        }
		        break;
			}
			// Two failure events are recorded on every timeout. The progress dialog and toast are
			// handled only while the dialog is still showing, so a timeout after it was dismissed
			// changes nothing on screen.
			case 1: {
				//若超时，清空进度框
				ReportSettings.getInstance().recordEvent(10773, ReportKey.Register_Manual_Fail_Total, 1, new Date().getTime(), false);
				ReportSettings.getInstance().recordEvent(10042, ReportKey.Register_Manual_TimeOut, 1, new Date().getTime(), false);
				if (RegisterForVCodeActivity.getProgressDialog(activity) != null && RegisterForVCodeActivity.getProgressDialog(activity).isShowing()) {
					RegisterForVCodeActivity.getProgressDialog(activity).dismiss();
					ToastUtils.showToastWithDuration(activity.getString(R.string.beyond_register_time), Toast.LENGTH_SHORT);		
				}
				break;
			}
			case 2:	// 自动QXIN开通成功
				// The timer is cancelled first, so no timeout message 1 follows a success.
				RegisterForVCodeActivity.getTimer(activity).cancel();
				RegisterForVCodeActivity.onRegisterSuccess(activity);
				// Clears FIRSTTIME_CHECK_FRIEND, then posts event 5 on globalevent_qxin through
				// the EventCenter service.
				ConfigManager.getInstance().getSettings().setBoolean("FIRSTTIME_CHECK_FRIEND", false);
				((EventCenter) ServiceLocator
						.getService("EventCenter"))
						.post("globalevent_qxin", 5, 0, 0, null);
				
				Logger.d("MSG_QXIN_STATE", "RegisterForVCodeActivity dispatch QXIN_REGISTER_SUCCESS time="+(System.currentTimeMillis()/1000));
				
				break;
				
			case 3:	// 自动QXIN开通失败
				RegisterForVCodeActivity.dismissProgressDialog(activity);
				RegisterForVCodeActivity.getTimer(activity).cancel();
				// obj may carry the failure text; null or empty falls back to a string resource.
				String failDesc = (String) msg.obj;
				if (TextUtils.isEmpty(failDesc)) {
					failDesc = activity.getString(R.string.QQV3_login_msg_locallink_failtinfo4);
				}
				
				DialogUtil.showButtonDialog(activity,
						activity.getString(R.string.register_chat2),
						failDesc,
						activity.getString(R.string.ensure),
						null,
						null);					
				break;	
				
			case 4:	// 自动QXIN开通异常
				RegisterForVCodeActivity.dismissProgressDialog(activity);
				RegisterForVCodeActivity.getTimer(activity).cancel();
				String errDesc = (String) msg.obj;
				if (TextUtils.isEmpty(errDesc)) {
					errDesc = activity.getString(R.string.QQV3_login_msg_locallink_failtinfo);
				}
				// Same as case 3 but with its own fallback text and a second northink button.
				DialogUtil.showButtonDialog(activity,
						activity.getString(R.string.register_chat2),
						errDesc,
						activity.getString(R.string.ensure),
						activity.getString(R.string.northink),
						null);				
				break;
				
			case 5:
				RegisterForVCodeActivity.setState(activity, 0);
				RegisterForVCodeActivity.stopListening(activity); // 停止监听
				String body = (String) msg.obj;
				// The code is read as the four characters right after the mode's prefix, e.g. a
				// body "验证码：4821，…" yields "4821", which is put in the edit with the cursor at its
				// end.
				String startStr = RegisterForVCodeActivity.isInternational(activity) ? "verification code is " : "验证码：";
				int start = body.indexOf(startStr);
				String verify = body.substring(start + startStr.length(), start + startStr.length() + 4);
				RegisterForVCodeActivity.getVerifyCodeEdit(activity).setText(verify);
				RegisterForVCodeActivity.getVerifyCodeEdit(activity).setSelection(verify.length());
				RegisterForVCodeActivity.getResendButton(activity).setEnabled(true);
				RegisterForVCodeActivity.getResendButton(activity).setText(activity.getString(R.string.resend_vcode_register));
				// Stops the countdown loop so no further 0 ticks arrive; the SMS observer is then
				// unregistered, as the code has been found.
				activity.countdownStopped = true;
				ToastUtils.showToastAtGravity(activity.getString(R.string.verify_code_auto), Toast.LENGTH_SHORT, Gravity.CENTER);
				activity.getContentResolver().unregisterContentObserver(RegisterForVCodeActivity.getSmsObserver(activity));
				break;
			case 6:
				RegisterForVCodeActivity.dismissProgressDialog(activity);
				RegisterForVCodeActivity.setState(activity, 0);
				RegisterForVCodeActivity.getResendButton(activity).setEnabled(true);
				RegisterForVCodeActivity.getResendButton(activity).setText(activity.getString(R.string.resend_vcode_register));					
				activity.countdownStopped = true;
				// The dialog is skipped once back or close has set the closed flag.
				if (!RegisterForVCodeActivity.isClosed(activity)) {
					DialogUtil.showButtonDialog(activity,
							activity.getString(R.string.register_chat2),
							(String)msg.obj,
							activity.getString(R.string.ensure),
							null,
							null);
				}
				break;
			case 7:
				ToastUtils.showToastAtGravity(activity.getString(R.string.register_deny), Toast.LENGTH_SHORT, Gravity.CENTER);
				
				break;				
		}
	}
}
