/*
 * Handles each queued start request for QXinService on the given looper. It first passes the
 * request's Intent to MicroMsgEngine, then dispatches on the action to the matching QXinService
 * handler, passing the "errorCode" extra, which defaults to 0. Before the work it records the
 * start time and sets the service's timed-out flag, and afterwards it clears the flag. It then
 * releases the start through QXinReceiver, using arg1 as the start id.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.component.qxin.QXinReceiver;
import com.tencent.qqphonebook.component.qxin.QXinService;

public final class ServiceHandler extends Handler
{
	final QXinService service;

	public ServiceHandler(QXinService qxinservice, Looper looper)
	{
		super(looper);
		service = qxinservice;
	}

	@Override
	public void handleMessage(Message message)
	{
		Logger.e("sendMsg", "handleMessage");
		QXinService.setStartTime(service, System.currentTimeMillis());
		QXinService.setTimedOut(service, true);
		int startId = message.arg1;
		Intent intent = (Intent)message.obj;
		// A null Intent skips dispatch, but the flag is still cleared and the stop still runs.
		if(intent != null)
		{
			String s;
			int i;
			
			s = intent.getAction();
			Logger.e("sendMsg", "handleMessage|action=", s);
			Logger.e("QXinService", "handleMessage|action=", s);
			MicroMsgEngine.getInstance().handleIntent(intent);
			i = intent.getIntExtra("errorCode", 0);
			if("com.msms.SEND_MESSAGE".equals(s))
				QXinService.handleSendMessage(service, QXinService.getMsgSender(service));
			else if("com.msms.MESSAGE_SENT".equals(s))
				QXinService.handleSentIntent(service, intent, i);
			else if("com.msms.SMS_RECEIVED".equals(s))
				QXinService.handleReceivedIntent(service, intent, i);
			else if("com.hipb.REG_SMS_ACTION".equals(s) || "com.hipb.REG_DELIVERY_ACTION".equals(s))
				QXinService.handleSendFailureIntent(service, intent, i);
			else if("com.tencent.qqphonebook.PTT_RECEIVED_COMPLETED".equals(s))
				QXinService.handlePttIntent(service, intent, i);
		}
		QXinService.setTimedOut(service, false);
		QXinReceiver.stopServiceWithWakeLock(service, startId);
		Logger.e("QXinService", "finishStartingService !!");
		
	}
}
