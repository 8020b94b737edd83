/*
 * Drives an EventLoop's worker thread: it calls doWork until no work was done and none is pending,
 * then blocks until wakeUp is called.
 */
package unnamed;

public class LoopIdler
{
  private boolean quit;
  private boolean woken;

  /**
   * Setting woken before notify lets a wake that comes before the worker reaches wait still be
   * seen, so the worker does not sleep with messages queued.
   */
  public void wakeUp()
  {
    synchronized (this)
    {
      this.woken = true;
      notify();
      return;
    }
  }

  public boolean isQuit()
  {
    return this.quit;
  }

  public void runLoop(EventLoop loop)
  {
    this.quit = false;
    boolean bool;
    while (true)
    {
      bool = loop.doWork();
      Logger.verbose("EventLoop", new Object[] { loop.getName() + "|doWork finish...|did_work=", Boolean.valueOf(bool) });
      if (this.quit)
      {
        this.quit = true;
        break;
      }
      Logger.verbose("EventLoop", new Object[] { loop.getName() + "|doDelayWork finish...|did_work=", Boolean.valueOf(bool) });
      // After a pass that ran work it loops straight back, since messages may have arrived
      // meanwhile.
      if (bool)
        continue;
      if (loop.hasPendingTasks())
      {
        Logger.verbose("EventLoop", new Object[] { loop.getName() + "|doIdleWork hasTask..." });
        continue;
      }
      synchronized (this)
      {
        try
        {
          Logger.verbose("EventLoop", new Object[] { loop.getName() + "|now wait..." });
          if (!this.woken)
            wait();
          this.woken = false;
          Logger.verbose("EventLoop", new Object[] { loop.getName() + "|wait end" });
        }
        catch (InterruptedException e)
        {
          e.printStackTrace();
        }
      }
    }
  }
}
