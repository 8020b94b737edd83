/*
 * Watches install, removal and replacement events for one fixed package name and, on a match,
 * posts message 66, 67 or 68 respectively to the push service handler after 2000 ms. A null or
 * different name is ignored.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;

public class BelnoNorSecureMonitor {
    public BelnoNorSecureMonitor(PushService service) {
        this.service = service;
        packageName = "com.tencent.qqpimsecure";
        delayMs = 2000L;
    }

    public void onPackageAdded(String s)
    {
        if(s != null && s.equals(packageName))
            PushService.getHandler(service).sendEmptyMessageDelayed(66, delayMs);
    }

    public void onPackageRemoved(String s)
    {
        if(s != null && s.equals(packageName))
            PushService.getHandler(service).sendEmptyMessageDelayed(67, delayMs);
    }

    public void onPackageReplaced(String s)
    {
        if(s != null && s.equals(packageName))
            PushService.getHandler(service).sendEmptyMessageDelayed(68, delayMs);
    }

    private final String packageName;
    private final long delayMs;
    final PushService service;
}
