/*
 * Serializes installs per key: acquireInstall waits while the joined key is held, then records it;
 * releaseInstall drops it and wakes all waiters to recheck. Each acquire must be followed by a
 * release with the same two strings, or later callers for that key wait forever.
 */
package unnamed;

import java.util.HashMap;

class InstallLockTable
{
  final ServiceLocator registry;
  private final Object lock;
  private final HashMap pendingInstalls;
  
  InstallLockTable(ServiceLocator registry)
  {
    this.registry = registry;
    this.lock = new Object();
    this.pendingInstalls = new HashMap();
  }
  
  void acquireInstall(String paramString1, String className)
    throws InstallException
  {
    paramString1 = paramString1 + className;
    synchronized (this.lock)
    {
      // wait until no install with the same key is in progress
      while (this.pendingInstalls.get(paramString1) != null)
      {
        try
        {
          this.lock.wait();
        }
        catch (InterruptedException e)
        {
          // An interrupted wait leaves the key unrecorded, so no release is needed.
          throw new InstallException("install fail,lock interrupted!");
        }
      }
      HashMap installs = this.pendingInstalls;
      installs.put(paramString1, className);
      return;
    }
  }
  
  void releaseInstall(String paramString1, String className)
  {
    paramString1 = paramString1 + className;
    synchronized (this.lock)
    {
      this.pendingInstalls.remove(paramString1);
      this.lock.notifyAll();
      return;
    }
  }
}
