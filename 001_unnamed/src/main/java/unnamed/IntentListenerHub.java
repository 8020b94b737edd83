/*
 * Keeps one process-wide set of ComposeObserver listeners and forwards each dispatched Intent to
 * all of them. The lazily created singleton guards its creation with instanceLock. All set access
 * goes through listenerLock, so adding, removing and dispatching never overlap.
 */
package unnamed;

import android.content.Intent;

import java.util.HashSet;
import java.util.Iterator;

public class IntentListenerHub {
    protected static IntentListenerHub instance = null;
    protected static final Object instanceLock = new Object();
    protected Object listenerLock = new Object();
    /**
     * Being a set, it ignores a second add of the same observer; addListener keeps nulls out.
     */
    protected HashSet listeners = new HashSet();

    private IntentListenerHub() {
    }

    public static IntentListenerHub getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new IntentListenerHub();
                }
            }
        }
        return instance;
    }

    public void addListener(ComposeObserver observer) {
        if (observer != null) {
            synchronized (this.listenerLock) {
                this.listeners.add(observer);
            }
        }
    }

    public void removeListener(ComposeObserver observer) {
        if (observer != null) {
            synchronized (this.listenerLock) {
                this.listeners.remove(observer);
            }
        }
    }

    /**
     * Listeners run in HashSet order while the lock is held. handleIntent must not add or remove
     * listeners, since that would change the set during iteration and the iterator would throw
     * ConcurrentModificationException.
     */
    public void dispatchIntent(Intent intent) {
        synchronized (this.listenerLock) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ComposeObserver) it.next()).handleIntent(intent);
            }
        }
    }
}
