/*
 * Background job for the authorization screen. It stores the account's bind and backup numbers in
 * the activity's values array, then requests a verify code. It posts message 2 on success, or
 * message 3 with a failure text otherwise.
 */
package unnamed;

import NORVANO.RESULT_TYPE;

import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

public class SecurityQueryRunnable
implements Runnable
{
	public SecurityQueryRunnable(final SyncAuthorizationActivity $activity)
	{
		super();
		activity = $activity;
	}
	
	final SyncAuthorizationActivity activity;
	
	public void run()
	{
		final SecurityCheckResult checkResult = activity.getSecurityProcessor(activity).accountSecurityQuery(activity.getAccInfo(activity));
		// values must be filled before message 2 is sent, because that branch masks and shows
		// them.
		activity.values[0] = checkResult.getBindMobile();
		activity.values[1] = checkResult.getBackupMobile();
		
		int requestCode;
		requestCode = activity.getSecurityProcessor(activity).requestAuthorizationVerifyCode(activity.getAccInfo(activity));
		// 验证码发送成功
		if (RESULT_TYPE.SUCCESS.value() == requestCode)
		{
			activity.getTimerHandler(activity).sendEmptyMessage(2);
		}
		else
		{
			final Message message = activity.getTimerHandler(activity).obtainMessage(3);
			message.obj = "验证码下发失败";
			activity.getTimerHandler(activity).sendMessage(message);
		}
		
	}
}
