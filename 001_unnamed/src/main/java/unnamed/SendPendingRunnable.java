/*
 * Applies the answer about pending SMS in the system store. Sending moves the outbox into the
 * queue and broadcasts SEND_MESSAGE to SmsNotifyReceiver, while declining moves all pending
 * messages to failed. Either way check_pending_sms becomes true, so checkPendingSms stops asking.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.remote.SmsNotifyReceiver;

class SendPendingRunnable implements Runnable {

    final PendingSmsManager manager;

    final boolean send;

    SendPendingRunnable(PendingSmsManager pendingsmsmanager, boolean flag) {
        manager = pendingsmsmanager;
        send = flag;
    }

    public void run() {
        if (send) {
            manager.store.moveAllOutBoxToQueue();
            Context context = AppGlobals.context;
            Intent intent = new Intent("com.android.mms.transaction.SEND_MESSAGE", null, context, SmsNotifyReceiver.class);
            context.sendBroadcast(intent);
        } else {
            manager.store.moveAllPendingToFail();
        }
        ConfigStore phbpreference = ConfigManager.getInstance().getSettings();
        phbpreference.putBoolean("check_pending_sms", true);
    }
}
