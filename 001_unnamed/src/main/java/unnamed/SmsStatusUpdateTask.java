/*
 * Runnable that shows the text given at construction as a long toast through ToastUtils.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.SmsReceiverService;
import android.widget.Toast;

public class SmsStatusUpdateTask
    implements Runnable
{

    public SmsStatusUpdateTask(SmsReceiverService smsreceiverservice, String s)
    {
        service = smsreceiverservice;
        message = s;
    }

    @Override
    public void run()
    {
        ToastUtils.showToastWithDuration(message, Toast.LENGTH_LONG);
    }

    final SmsReceiverService service;
    final String message;
}
