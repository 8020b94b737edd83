/*
 * Processes SMS-related intents on the looper given by SmsReceiverService. Each intent is routed
 * by action to the matching service helper, and the service is then released for that message.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;
import com.tencent.qqphonebook.component.remote.SmsReceiverService;

public final class SmsIntentHandler extends Handler
{

    public SmsIntentHandler(SmsReceiverService smsreceiverservice, Looper looper)
    {
        super(looper);
        service = smsreceiverservice;
    }

    @Override
    public void handleMessage(Message message)
    {
        Logger.d("sendMsg", new Object[] {
            "handleMessage"
        });
        // arg1 is passed unchanged to stopServiceAndRelease at the end, which runs for every
        // message, including ones with no intent or an unknown action.
        int i = message.arg1;
        Intent intent = (Intent)message.obj;
        if(intent != null)
        {
            String s = intent.getAction();
            Logger.d("sendMsg", new Object[] {
                (new StringBuilder("handleMessage|action=")).append(s).toString()
            });
            // The errorCode extra defaults to 0 when absent and is handed to the sent and received
            // handlers.
            int j = intent.getIntExtra("errorCode", 0);
            if("com.android.mms.transaction.MESSAGE_SENT".equals(s))
                SmsReceiverService.forwardSmsSent(service, intent, j);
            else
            if("android.provider.Telephony.SMS_RECEIVED".equals(s))
            {
                Logger.e("handleSmsReceived", new Object[] {
                    "handleSmsReceived 11"
                });
                SmsReceiverService.forwardSmsReceived(service, intent, j);
            } else
            if("android.intent.action.BOOT_COMPLETED".equals(s))
                SmsReceiverService.postInitTask(service);
            else
            if("com.android.mms.transaction.SEND_MESSAGE".equals(s))
            {
                // The send is recorded in SendMsgTracer with status 105 before the message engine
                // handles it.
                SendMsgTracer.getInstance().trackSendIntent(intent, 105);
                SmsReceiverService.forwardSendMessage(service, SmsReceiverService.getMsgEngine(service), intent);
            } else
            if(s != null && s.equals(DualSimManager.getInstance().getSimSerial()))
            {
                Logger.e("handleSmsReceived", new Object[] {
                    "handleSmsReceived 22"
                });
                SmsReceiverService.forwardSmsReceived(service, intent, j);
            }
        }
        SmsNotifyReceiver.stopServiceAndRelease(service, i);
    }

    final SmsReceiverService service;
}
