/*
 * Runnable that calls refreshAll on UnreadDraftManager and then MessageNotifier.notifyMessage for
 * the service, with both flags false and no extra object.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.SmsReceiverService;

public class SmsReceiverStartTask
    implements Runnable
{

    public SmsReceiverStartTask(SmsReceiverService smsreceiverservice)
    {
        service = smsreceiverservice;
    }

    @Override
    public void run()
    {
        UnreadDraftManager.getInstance().refreshAll();
        MessageNotifier.notifyMessage(service, false, false, null);
    }

    final SmsReceiverService service;
}
