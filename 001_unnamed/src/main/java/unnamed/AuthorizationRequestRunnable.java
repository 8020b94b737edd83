/*
 * Background job that sends the trimmed authorization code for the activity's account and posts
 * the integer result to the activity's handler as message 4, where AuthorizationHandler picks the
 * outcome.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

class AuthorizationRequestRunnable
implements Runnable
{
	AuthorizationRequestRunnable(final AuthorizationSubmitListener listener, final String authCode)
	{
		super();
		parent = listener;
		code = authCode;
	}
	
	final AuthorizationSubmitListener parent;
	
	final String code;
	
	public void run()
	{
		final int authoriztaionResult = SyncAuthorizationActivity.getSecurityProcessor(parent.activity).authorization(SyncAuthorizationActivity.getAccInfo(parent.activity), code.trim());
		final Message message = SyncAuthorizationActivity.getTimerHandler(parent.activity).obtainMessage(4);
		// The result travels in arg1, which is the field the case 4 branch reads.
		message.arg1 = authoriztaionResult;
		SyncAuthorizationActivity.getTimerHandler(parent.activity).sendMessage(message);
	}
}
