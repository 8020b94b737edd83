/*
 * Sends a hello to read the server time. When the call succeeds with a positive value, it hands
 * the manager that time in milliseconds together with the local times taken before and after the
 * call.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

class TimeSyncTask implements Runnable {
    final ConnectionManager manager;

    TimeSyncTask(ConnectionManager manager) {
        this.manager = manager;
    }

    //用Hello同步服务器时间
    @Override
    public void run() {
        long before = System.currentTimeMillis();
        AtomicLong serverSeconds = new AtomicLong();
        int ret = manager.syncSendHelloV2Packet(serverSeconds);
        if (ret >= 0 && serverSeconds.get() > 0) {
            long after = System.currentTimeMillis();
            Logger.e(ConnectionManager.TAG, "onDateTimeChange()", "svererTimeSecond", serverSeconds.get(), "before", before, "after", after);
            // Seconds become milliseconds, so 100 s is passed as 100000.
            manager.updateServerTimeOffset(serverSeconds.get() * 1000, before, after);
        }
    }
}
