/*
 * Debounces call log changes: each change drops any queued message 1 on the updater's handler and
 * queues a new one 300 ms later, so a burst of changes yields a single pass.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class CallLogObserver extends ContentObserver {
    public CallLogObserver(MissedCallLogUpdater updater, Handler handler) {
        super(handler);
        this.updater = updater;
    }

    @Override
    public void onChange(boolean selfChange) {
        updater.handler.removeMessages(1);
        updater.handler.sendEmptyMessageDelayed(1, 300L);
    }

    final MissedCallLogUpdater updater;
}
