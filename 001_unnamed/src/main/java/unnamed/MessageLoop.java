/*
 * Single-threaded task loop. Any thread can submit tasks through the ChangeListener callbacks, and
 * the loop's own thread runs them. Submissions go under lock into priorityQueue (msgCount 1) or
 * incomingQueue. The worker side swaps a filled list into workQueue and drains it without the
 * lock. While draining, tasks with a positive threadId are treated as due times and moved into a
 * sorted delayQueue. Tasks with msgCount -1 are parked in idleQueue. doDelayWork and doIdleWork
 * run these one at a time. Each submission also checks how long the current task has been running,
 * and interrupts the thread after timeoutMillis.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicLong;

public class MessageLoop implements ChangeListener
{
    private Thread loopThread;

    private LinkedList priorityQueue = new LinkedList();

    private LinkedList incomingQueue = new LinkedList();

    private LinkedList workQueue = new LinkedList();

    private LinkedList delayQueue = new LinkedList();

    private LinkedList idleQueue = new LinkedList();

    private long taskStartTime;

    private final Object lock = new Object();

    /**
     * Watchdog limit for one running task, 60 seconds by default. setTimeoutMillis ignores zero
     * and negative values.
     */
    private int timeoutMillis = 60000;

    boolean started;

    private String loopName;

    ConversationDataSource callback;
    
    public MessageLoop(String name, ConversationDataSource conversationDataSource)
    {
        loopName = name;
        if (loopName == null)
        {
            loopName = "unknown_message_loop";
        }
        this.callback = conversationDataSource;
    }

    public void setTimeoutMillis(int timeoutMills)
    {
        if (timeoutMills > 0)
            timeoutMillis = timeoutMills;
    }

    public String getName()
    {
        return loopName;
    }

    /**
     * Loops until both the priority queue and the incoming queue are empty, so tasks submitted
     * while draining are picked up in the same call. Returns true if at least one batch was taken.
     */
    boolean drainWorkQueue()
    {
        boolean bool = false;
        while (true)
        {
            reloadWorkQueue();
            if (workQueue.isEmpty()) {
                break;
            }
            bool = true;
            while (true)
            {
                ThreadListener listener = (ThreadListener) workQueue.poll();
                if (listener == null)
                    break;
                // threadId serves as an absolute due time in milliseconds, set by
                // onChangedDelayed. Such tasks wait in delayQueue, and callback.select is handed
                // that time.
                if (listener.getThreadId() > 0L)
                {
                    addToDelayQueue(listener);
                    callback.select(listener.getThreadId());
                }
                else
                {
                    runPendingTask(listener);
                }
            }
        }
        return bool;
    }

    /**
     * Runs at most one due delayed task. nextDelayTime receives the next due time: 0 when the
     * queue is empty, the head's time when nothing is due yet, or the new head's time after a pop.
     * If the popped task was the last one, nextDelayTime is left unchanged. Returns false only
     * when nothing ran.
     */
    boolean doDelayWork(AtomicLong nextDelayTime)
    {
        if (delayQueue.isEmpty())
        {
            nextDelayTime.set(0L);
            return false;
        }
        ThreadListener task = (ThreadListener) delayQueue.peek();
        long now = System.currentTimeMillis();
        if (task != null)
        {
            if (task.getThreadId() > now)
            {
                nextDelayTime.set(task.getThreadId());
                Logger.e("MessageLoop", loopName, "|doDelayWork|> nowTime|nextDelayTime=", Long.valueOf(nextDelayTime.get()));
                return false;
            }
            delayQueue.poll();
            if (!delayQueue.isEmpty())
            {
                nextDelayTime.set(((ThreadListener) delayQueue.peek()).getThreadId());
                Logger.e("MessageLoop", loopName, "|doDelayWork|!mDelayWorkQueue.isEmpty()|nextDelayTime=", Long.valueOf(nextDelayTime.get()));
            }
            runPendingTask(task);
        }
        return true;
    }

    /**
     * Runs one parked idle task per call. runTask checks the dirty flag again in case the task was
     * cancelled while it waited.
     */
    boolean doIdleWork()
    {
        ThreadListener task = (ThreadListener) idleQueue.poll();
        if (task == null)
            return false;
        Logger.e("MessageLoop", "doIdleWork|tak=", task.getTitle());
        runTask(task);
        return true;
    }

    /**
     * Double-checked start. The lock is on MessageLoop.class, so it is shared by every loop
     * instance.
     */
    public void ensureStarted()
    {
        if (started)
        {
            return;
        }
        synchronized (MessageLoop.class)
        {
            if (started)
            {
                return;
            }
            loopThread = new TaskHostThread(this, loopName);
            loopThread.start();
            started = true;
        }
    }

    @Override
    public void onChanged(ThreadListener task)
    {
        if (task == null)
            return;
        addToIncoming(task);
    }

    @Override
    public void onChangedDelayed(ThreadListener task, long delayInMillis)
    {
        // A zero or negative delay leaves threadId as it was, so the task is then treated
        // according to its existing threadId.
        if (task == null)
            return;
        if (delayInMillis > 0L)
            task.setThreadId(System.currentTimeMillis() + delayInMillis);
        addToIncoming(task);
    }

    /**
     * Returns true when the priority queue or the incoming queue still holds a task.
     */
    boolean isIdle()
    {
        synchronized (lock)
        {
            return !(incomingQueue.isEmpty() && priorityQueue.isEmpty());
        }
    }

    private void addToIncoming(ThreadListener task)
    {
        Logger.d("MessageLoop", loopName, "|addToInComingQueue|task=", task.getTitle());
        synchronized (lock)
        {
            if (task.getMsgCount() == 1)
                priorityQueue.add(task);
            else
                incomingQueue.add(task);
        }
        if (!started)
            ensureStarted();
        else if ((taskStartTime > 0L) && Logger.isEnabled())
        {
            long now = System.currentTimeMillis();
            if ((now > taskStartTime) && (now - taskStartTime > timeoutMillis))
            {
                StackTraceElement[] sELs = loopThread.getStackTrace();
                StringBuilder builder = new StringBuilder();
                if (sELs != null)
                {
                    for (StackTraceElement element : sELs)
                    {
                        builder.append(element.toString());
                        builder.append("\n");
                    }
                }
                Logger.log("MessageLoop", "eventloop timeout", builder.toString());
                MessageServiceProvider.getInstance().report("\u8b66\u544a", "looper timeout:" + builder.toString());
                loopThread.interrupt();
            }
        }
        // When the callback reports empty, a fresh loop thread is started by clearing started
        // before calling ensureStarted.
        if (callback.isEmpty())
        {
            started = false;
            ensureStarted();
        }
        callback.refresh();
    }

    private boolean runPendingTask(ThreadListener task)
    {
    	boolean ran = false;
        // A dirty task is dropped and logged. A msgCount of -1 defers the task to idleQueue
        // instead of running it.
        if (task.isDirty())
        {
            Logger.e("MessageLoop", "runPendingTask|Task Cancel|name=", task.getTitle());
        }
        else if (task.getMsgCount() == -1)
        {
            Logger.d("MessageLoop", "runPendingTask|addToIdleTask|name=", task.getTitle());
            idleQueue.add(task);
        }
        else
        {
            ran = true;
            runTask(task);
        }
        return ran;
    }

    private boolean runTask(ThreadListener task)
    {
    	boolean ran = false;
        if (task.isDirty())
        {
            Logger.e("MessageLoop", loopName, "|runTask|Task Cancel|name=", task.getTitle());
        }
        else
        {
            ran = true;
            // taskStartTime is nonzero only while a task runs, and the watchdog in addToIncoming
            // depends on that. Runs longer than 3000 ms are logged at error level.
            taskStartTime = System.currentTimeMillis();
            task.run();
            long cost = System.currentTimeMillis() - taskStartTime;
            taskStartTime = 0L;
            if (cost > 3000L)
                Logger.e("messageLoop_performance", loopName, "runTask|taskName=", task.getTitle(), "cost=", Long.valueOf(cost));
            else
                Logger.d("messageLoop_performance", loopName, "runTask|taskName=", task.getTitle(), "cost=", Long.valueOf(cost));
        }
        return ran;
    }

    private void reloadWorkQueue()
    {
        // Refills only when workQueue is empty. Priority tasks win over incoming ones. Swapping
        // list references under the lock leaves producers an empty list to fill.
        if (!workQueue.isEmpty())
        {
            Logger.d("MessageLoop", "reloadWorkQueue|Working");
        }
        else
        {
            synchronized (lock)
            {
                if (!priorityQueue.isEmpty())
                {
                    LinkedList filledQueue = priorityQueue;
                    priorityQueue = workQueue;
                    workQueue = filledQueue;
                }
                else
                {
                    if (incomingQueue.isEmpty())
                    {
                        Logger.d("MessageLoop", "reloadWorkQueue|no task...");
                        return;
                    }
                    LinkedList filledQueue = incomingQueue;
                    incomingQueue = workQueue;
                    workQueue = filledQueue;
                }
            }
        }
    }

    /**
     * Linear insertion after every entry with an equal or earlier due time, so equal times keep
     * their arrival order. For times [100, 200, 200, 300], inserting 200 lands at index 3.
     */
    private void addToDelayQueue(ThreadListener task)
    {
        int i = 0;
        while (i < delayQueue.size() && ((ThreadListener) delayQueue.get(i)).getThreadId() <= task.getThreadId())
            i++;
        delayQueue.add(i, task);
    }
}
