package unnamed;

import java.util.LinkedList;

/**
 * Single worker thread that drains queued messages, giving the high queue priority whenever the
 * ready queue runs empty.
 */
public class EventLoop
{
  LoopIdler idler;
  boolean running;
  private long taskStartTime;
  private Thread thread;
  private String taskName;
  private LinkedList highQueue = new LinkedList();
  private LinkedList normalQueue = new LinkedList();
  private LinkedList readyQueue = new LinkedList();
  private final Object queueLock = new Object();
  private String name;
  private EventCenter owner;

  public EventLoop(String paramString, EventCenter paramEventCenter)
  {
    this.name = paramString;
    if (this.name == null)
      this.name = "unknown_message_loop";
    this.owner = paramEventCenter;
  }

  public String getName()
  {
    return this.name;
  }

  private boolean runTask(EventMessage paramEventMessage)
  {
    this.taskStartTime = System.currentTimeMillis();
    this.taskName = (paramEventMessage.topic + "|" + paramEventMessage.arg1);
    this.owner.dispatch(paramEventMessage);
    long l = System.currentTimeMillis() - this.taskStartTime;
    Logger.debug("eventloop_performance", this.name, "|runTask|taskName=", this.taskName, "|cost=", Long.valueOf(l));
    this.taskStartTime = 0L;
    return true;
  }

  boolean doWork()
  {
    boolean bool = false;
    while (true)
    {
      // Refills only once the ready queue is drained, so a new high-priority message waits until
      // the current batch ends.
      swapQueues();
      if (this.readyQueue.isEmpty())
        return bool;
      while (true)
      {
        EventMessage localEventMessage = (EventMessage)this.readyQueue.poll();
        if (localEventMessage == null)
        {
          bool = true;
          break;
        }
        runTask(localEventMessage);
      }
    }
  }

  // Moves the pending high-priority queue, or else the normal one, into the ready queue.
  private void swapQueues()
  {
    if (!this.readyQueue.isEmpty())
      return;
    synchronized (this.queueLock)
    {
      LinkedList localLinkedList;
      if (!this.highQueue.isEmpty())
      {
        localLinkedList = this.highQueue;
        // Swaps the list objects rather than copying, and the emptied ready list becomes the new
        // pending queue.
        this.highQueue = this.readyQueue;
      }
      else
      {
        if (this.normalQueue.isEmpty())
          return;
        localLinkedList = this.normalQueue;
        this.normalQueue = this.readyQueue;
      }
      this.readyQueue = localLinkedList;
    }
  }

  boolean hasPendingTasks()
  {
    synchronized (this.queueLock)
    {
      return !((this.normalQueue.isEmpty()) && (this.highQueue.isEmpty()));
    }
  }

  private void enqueue(EventMessage paramEventMessage)
  {
    synchronized (this.queueLock)
    {
      if (paramEventMessage.getType() == 1)
        this.highQueue.add(paramEventMessage);
      else
        this.normalQueue.add(paramEventMessage);
    }
    // Starts the worker lazily on the first post.
    if (!this.running)
    {
      startThread();
    }
    else if ((this.taskStartTime > 0L) && (Logger.isDebugEnabled()))
    {
      long l = System.currentTimeMillis();
      // A task running over 60000 ms is logged with the worker's stack, reported, and the worker
      // interrupted; this check only runs when debug logging is on.
      if ((l > this.taskStartTime) && (l - this.taskStartTime > 60000L))
      {
        StackTraceElement[] arrayOfStackTraceElement = this.thread.getStackTrace();
        StringBuilder localStringBuilder = new StringBuilder();
        if (arrayOfStackTraceElement != null)
        {
          for (StackTraceElement localStackTraceElement : arrayOfStackTraceElement)
          {
            localStringBuilder.append(localStackTraceElement.toString());
            localStringBuilder.append("\n");
          }
        }
        Logger.error("EventLoop", new Object[] { "eventloop timeout|taskName=", this.taskName, localStringBuilder.toString() });
        MessageServiceProvider.getInstance().report("\u8b66\u544a", "looper timeout:" + localStringBuilder.toString());
        this.thread.interrupt();
      }
    }
    // Restarts the worker if its loop has ended, after clearing running so startThread is not
    // skipped.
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

  public void post(EventMessage paramEventMessage)
  {
    if (paramEventMessage != null)
      enqueue(paramEventMessage);
  }

  public void startThread()
  {
    if (!this.running)
      synchronized (EventLoop.class)
      {
        // Checked again under the class lock so two posters cannot start two threads.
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
