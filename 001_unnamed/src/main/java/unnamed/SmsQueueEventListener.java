/*
 * Acts only on the queue-check action: it clears MatchStrategy's sending flag, then broadcasts a
 * send-message intent to SmsNotifyReceiver through the app context. Any other action is ignored,
 * and the int and object arguments are never read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;

final class SmsQueueEventListener implements AdEventListener
{
    @Override
    public void onAdEvent(String action, int i, int j, Object obj)
    {
        if (!"ACTION_CHECK_SMS_QUEE".equals(action))
        {
            return;
        } else
        {
            MatchStrategy.isSending = false;
            Context context = AppContext.context;
            Intent intent = new Intent("com.android.mms.transaction.SEND_MESSAGE", null, context, SmsNotifyReceiver.class);
            context.sendBroadcast(intent);
            return;
        }
    }
}
