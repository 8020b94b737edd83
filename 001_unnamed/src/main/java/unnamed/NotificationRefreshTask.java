package unnamed;

import android.content.Context;

/**
 * Recomputes the message, undelivered and failed-download notifications from current state, with
 * no new-message alert.
 */
final class NotificationRefreshTask implements Runnable {
   final Context context;

   NotificationRefreshTask(Context context) {
      this.context = context;
   }

   @Override
   public final void run() {
      MessageNotifier.notifyMessage(this.context, false, false, (MessageItem)null);
      MessageNotifier.updateUndelivered(this.context);
      MessageNotifier.updateFailedDownloads(this.context);
   }
}
