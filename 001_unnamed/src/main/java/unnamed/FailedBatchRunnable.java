/*
 * Posted on the main thread by ContactSaver for a kind 0 batch; passes the collected numbers to
 * importLogs with false on a LogManager from createAlt.
 */
package unnamed;

import android.app.Activity;

import java.util.List;

class FailedBatchRunnable
implements Runnable {
    final ContactSaver owner;
    final List phones;

    FailedBatchRunnable(ContactSaver owner, List phones) {
        this.owner = owner;
        this.phones = phones;
    }

    @Override
    public void run() {
        LogManager.createAlt((Activity)this.owner.context).importLogs(this.phones, false);
    }
}
