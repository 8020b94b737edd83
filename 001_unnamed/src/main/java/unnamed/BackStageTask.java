/*
 * Worker job queued by doWork: optionally flushes messages held since a stop, then drains the
 * private-message queue, then judges the newest inbox message, in that order.
 */
package unnamed;

class BackStageTask implements Runnable
{
    final SmsChangeObserver owner;
    final boolean flushPending;

    BackStageTask(SmsChangeObserver observer, boolean flush)
    {
        owner = observer;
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
