package unnamed;

/**
 * Background step; the pending flush runs first so private filtering sees caught-up messages.
 */
class BackStageTask implements Runnable
{
    final SmsChangeObserver owner;
    final boolean flushPending;

    BackStageTask(SmsChangeObserver smschangeobserver, boolean flush)
    {
        owner = smschangeobserver;
        flushPending = flush;
    }

    @Override
    public void run()
    {
        if(flushPending)
            owner.filterPendingSms();
        owner.filterLastSendSms();
        owner.processNewMessage();
    }
}
