/*
 * Forwards each reported memory usage value as a statistic under a fixed label to the message
 * service provider and writes it to the debug log.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;

public class MemoryReporter implements MemoryListener {
    final PushService service;
    public MemoryReporter(PushService service) {
        this.service = service;
    }
    @Override
    public void onMemoryUsage(int usage) {
        MessageServiceProvider.getInstance().reportStat("\u5185\u5b58\u5927\u5c0f", usage);
        Logger.debug("pushmem", new Object[] {
                "mem=", Integer.valueOf(usage)
        });
    }
}
