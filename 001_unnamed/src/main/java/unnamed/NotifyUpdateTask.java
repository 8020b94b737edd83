/*
 * Runnable that PrivateMessageNotifier.notifyUpdate passes to an executor: for new messages it
 * first refreshes the private unread cache, then recomputes the notification with no particular
 * message.
 */
package unnamed;

import android.content.Context;

final class NotifyUpdateTask implements Runnable
{
    final boolean isNew;
    final Context context;

    NotifyUpdateTask(final boolean isNew, final Context context) {
        this.isNew = isNew;
        this.context = context;
    }

    @Override
    public void run() {
        if (this.isNew) {
            UnreadDraftManager.getPrivateInstance().refreshAll();
        }
        PrivateMessageNotifier.notifyUpdateForMessage(this.context, this.isNew, null);
    }
}
