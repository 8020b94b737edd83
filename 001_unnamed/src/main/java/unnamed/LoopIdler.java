package unnamed;

/**
 * Parks the loop thread with wait and wakes it on each post.
 */
public class LoopIdler
{
  private boolean quit;
  private boolean woken;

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

  public void runLoop(EventLoop paramEventLoop)
  {
    this.quit = false;
    boolean bool;
    while (true)
    {
      bool = paramEventLoop.doWork();
      Logger.verbose("EventLoop", new Object[] { paramEventLoop.getName() + "|doWork finish...|did_work=", Boolean.valueOf(bool) });
      if (this.quit)
      {
        this.quit = true;
        break;
      }
      Logger.verbose("EventLoop", new Object[] { paramEventLoop.getName() + "|doDelayWork finish...|did_work=", Boolean.valueOf(bool) });
      if (bool)
        continue;
      // Rechecks queues before waiting, so a post that arrived during doWork is not missed.
      if (paramEventLoop.hasPendingTasks())
      {
        Logger.verbose("EventLoop", new Object[] { paramEventLoop.getName() + "|doIdleWork hasTask..." });
        continue;
      }
      synchronized (this)
      {
        try
        {
          Logger.verbose("EventLoop", new Object[] { paramEventLoop.getName() + "|now wait..." });
          // An interrupt only ends the wait; the loop then carries on.
          if (!this.woken)
            wait();
          this.woken = false;
          Logger.verbose("EventLoop", new Object[] { paramEventLoop.getName() + "|wait end" });
        }
        catch (InterruptedException localInterruptedException)
        {
          localInterruptedException.printStackTrace();
        }
      }
    }
  }
}
