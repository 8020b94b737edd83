/*
 * Job that refreshes all unread and draft state through UnreadDraftManager and then asks
 * MessageNotifier to update message notifications for the given context, in that order.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.remote.PbPushReceiver;

public class PbPushInitTask implements Runnable 
{
    final PbPushReceiver receiver;
    final Context context;

    public PbPushInitTask(PbPushReceiver receiver, Context context)
    {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run()
    {
        UnreadDraftManager unreaddraftmanager = UnreadDraftManager.getInstance();
        unreaddraftmanager.refreshAll();
        MessageNotifier.notifyMessage(context, true, false, null);
    }
}
