/*
 * Posted on the main thread for a kind 2 batch; passes the collected numbers to importLogs with
 * true on a LogManager from create.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

class SucceededBatchRunnable
implements Runnable {
    final ContactSaver owner;
    final List list;

    SucceededBatchRunnable(ContactSaver owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        LogManager.create((Activity)this.owner.context).importLogs(this.list, true);
    }
}
