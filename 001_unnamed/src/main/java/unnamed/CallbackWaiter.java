/*
 * Turns an asynchronous ResultCallback into a blocking wait. onResult stores the success flag in
 * the shared AtomicBoolean and wakes one thread waiting on the shared monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同步任务等待器
 */
class CallbackWaiter implements ResultCallback {

    final AttachmentEngine owner;
    final Object lock;
    final AtomicBoolean done;

    CallbackWaiter(AttachmentEngine manager, Object monitor, AtomicBoolean success) {
        owner = manager;
        lock = monitor;
        done = success;
    }

    @Override
    public void onResult(AttachmentSeed seed, boolean success) {
        // The flag is set inside the lock, before notify, so the woken thread reads the final
        // outcome.
        synchronized (lock) {
            if (success) {
                done.set(true);
            } else {
                done.set(false);
            }
            lock.notify();
        }
    }
}
