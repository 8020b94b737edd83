/*
 * Lets a caller block until the task's result is ready: executeWithTimeout takes the lock, passes
 * the task to the listener, then waits on the lock. run stores computeResult's value and notifies,
 * and markSelected also notifies. If the waiting thread is interrupted, computeFallback supplies
 * the result. After execute returns, callers read the outcome through getResult, which may still
 * be null if a timed wait ran out.
 */
package unnamed;

import com.tencent.tmsecure.utils.Log;

public abstract class BlockingStorageTask extends BaseItem {

    public BlockingStorageTask() {
        result = null;
        lock = new Object();
    }


    public final Object getResult() {
        return result;
    }


    public abstract Object computeResult();


    public abstract Object computeFallback();


    @Override
    public final void run() {
        result = computeResult();
        synchronized (lock) {
            lock.notify();
        }
    }


    @Override
    public void markSelected() {
        super.markSelected();
        synchronized (lock) {
            lock.notify();
        }
    }


    public final void execute(ChangeListener changedListener) {
        executeWithTimeout(changedListener, 0L);
    }


    public final void executeWithTimeout(ChangeListener changedListener, long timeoutMillis) {
        synchronized (lock) {
            // The listener is called while the lock is held, so a notify from another thread can
            // only get in once wait has released the lock.
            changedListener.onChanged(this);
            try {
                if (timeoutMillis > 0L) {
                    // A positive timeout waits at most that many milliseconds; 0 or less waits
                    // with no limit.
                    lock.wait(timeoutMillis);
                } else {
                    lock.wait();
                }
            } catch (InterruptedException ex) {
                result = computeFallback();
                Log.e("synctask", ex);
            }
        }
    }


    private Object result;

    private final Object lock;
}
