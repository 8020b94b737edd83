/*
 * Runs EventMessages on one worker thread, handing each to the owning EventCenter's dispatch.
 * Producers add messages to a high or normal queue under queueLock. The worker swaps a whole queue
 * into readyQueue and drains it without the lock. enqueue starts the thread on first use or after
 * the idler has quit, then wakes the idler.
 */
package unnamed;

import java.util.LinkedList;

public class EventLoop
{
  LoopIdler idler;
  boolean running;
  private long taskStartTime;
  private Thread thread;
  private String taskName;
  /**
   * highQueue and normalQueue change only under queueLock; readyQueue is swapped under it but
   * drained in doWork alone.
   */
  private LinkedList highQueue = new LinkedList();
  private LinkedList normalQueue = new LinkedList();
  private LinkedList readyQueue = new LinkedList();
  private final Object queueLock = new Object();
  private String name;
  private EventCenter owner;

  public EventLoop(String name, EventCenter owner)
  {
    this.name = name;
    if (this.name == null)
      this.name = "unknown_message_loop";
    this.owner = owner;
  }

  public String getName()
  {
    return this.name;
  }

  /**
   * taskStartTime is non-zero only while a task runs, which the timeout check in enqueue relies
   * on.
   */
  private boolean runTask(EventMessage message)
  {
    this.taskStartTime = System.currentTimeMillis();
    this.taskName = (message.topic + "|" + message.arg1);
    this.owner.dispatch(message);
    long cost = System.currentTimeMillis() - this.taskStartTime;
    Logger.debug("eventloop_performance", this.name, "|runTask|taskName=", this.taskName, "|cost=", Long.valueOf(cost));
    this.taskStartTime = 0L;
    return true;
  }

  /**
   * Returns true if any message ran. Each pass swaps in a batch and drains it, and the method
   * returns once a swap leaves readyQueue empty.
   */
  boolean doWork()
  {
    boolean bool = false;
    while (true)
    {
      swapQueues();
      if (this.readyQueue.isEmpty())
        return bool;
      while (true)
      {
        EventMessage message = (EventMessage)this.readyQueue.poll();
        if (message == null)
        {
          bool = true;
          break;
        }
        runTask(message);
      }
    }
  }

  // Moves the pending high-priority queue, or else the normal one, into the ready queue.
  private void swapQueues()
  {
    // A non-empty readyQueue is left alone, so a normal batch already swapped in finishes before
    // waiting high-priority messages. The emptied list becomes the new pending queue, so no list
    // is allocated.
    if (!this.readyQueue.isEmpty())
      return;
    synchronized (this.queueLock)
    {
      LinkedList nextQueue;
      if (!this.highQueue.isEmpty())
      {
        nextQueue = this.highQueue;
        this.highQueue = this.readyQueue;
      }
      else
      {
        if (this.normalQueue.isEmpty())
          return;
        nextQueue = this.normalQueue;
        this.normalQueue = this.readyQueue;
      }
      this.readyQueue = nextQueue;
    }
  }

  boolean hasPendingTasks()
  {
    synchronized (this.queueLock)
    {
      return !((this.normalQueue.isEmpty()) && (this.highQueue.isEmpty()));
    }
  }

  private void enqueue(EventMessage message)
  {
    synchronized (this.queueLock)
    {
      if (message.getType() == 1)
        this.highQueue.add(message);
      else
        this.normalQueue.add(message);
    }
    // If the current task has run over 60000 ms and debug logging is on, the worker's stack is
    // logged and reported and the worker is interrupted.
    if (!this.running)
    {
      startThread();
    }
    else if ((this.taskStartTime > 0L) && (Logger.isDebugEnabled()))
    {
      long now = System.currentTimeMillis();
      if ((now > this.taskStartTime) && (now - this.taskStartTime > 60000L))
      {
        StackTraceElement[] arrayOfStackTraceElement = this.thread.getStackTrace();
        StringBuilder stackText = new StringBuilder();
        if (arrayOfStackTraceElement != null)
        {
          for (StackTraceElement element : arrayOfStackTraceElement)
          {
            stackText.append(element.toString());
            stackText.append("\n");
          }
        }
        Logger.error("EventLoop", new Object[] { "eventloop timeout|taskName=", this.taskName, stackText.toString() });
        MessageServiceProvider.getInstance().report("\u8b66\u544a", "looper timeout:" + stackText.toString());
        this.thread.interrupt();
      }
    }
    // A quit idler means the worker left its loop; the check repeats under the class lock so only
    // one caller restarts it.
    if (this.idler.isQuit())
    {
      synchronized (EventLoop.class)
      {
        if (this.idler.isQuit())
        {
          this.running = false;
          startThread();
        }
      }
    }
    this.idler.wakeUp();
  }

  public void post(EventMessage message)
  {
    if (message != null)
      enqueue(message);
  }

  public void startThread()
  {
    if (!this.running)
      synchronized (EventLoop.class)
      {
        // Double-checked under EventLoop.class, a lock shared by every EventLoop, so concurrent
        // posters start one thread, each with a fresh LoopIdler.
        if (!this.running)
        {
          this.idler = new LoopIdler();
          this.thread = new LoopThread(this, this.name);
          this.thread.start();
          this.running = true;
        }
      }
  }
}
