/*
 * Drives a one-at-a-time batch through LogManager.addNumbers. Each time a result arrives, it drops
 * the head of the shared item list and calls addNumbers again with the shorter list. An empty list
 * ends the chain without a further call.
 */
package unnamed;

import java.util.List;

class BatchAddCallback
implements ReportListener {
    final LogManager owner;
    final List items;
    final String name;
    final int type;
    final SmsLogEntry smsLog;
    final ReportListener callback;
    final boolean isSms;

    BatchAddCallback(LogManager owner, List items, String name, int type, SmsLogEntry smsLog, ReportListener callback, boolean isSms) {
        this.owner = owner;
        this.items = items;
        this.name = name;
        this.type = type;
        this.smsLog = smsLog;
        this.callback = callback;
        this.isSms = isSms;
    }

    @Override
    public void onResult(Object obj) {
        if (this.items.size() > 0) {
            // Removing index 0 changes the caller's list in place, so the list shrinks by one per
            // result and the chain ends.
            this.items.remove(0);
            this.owner.addNumbers(this.name, this.items, this.type, this.smsLog, this.callback, this.isSms);
        }
    }
}
