/*
 * Maps integer codes to BaseHandler instances so that a handler can be looked up by code. Each
 * handler supplies its own codes through isEnabled, and registering a handler first drops whatever
 * codes it already held. Changes to the map go through a private lock, while getHandler reads it
 * without the lock.
 */
package unnamed;

import java.util.HashMap;

public abstract class HandlerRegistry {
    protected HashMap handlers;
    private Object lock = new Object();

    /**
     * Creates the map lazily, and every public method calls this first, so handlers is never null
     * when it is used.
     */
    private void ensureHandlers() {
        if (null == this.handlers)
            this.handlers = new HashMap();
    }

    public BaseHandler getHandler(int handlerId) {
        ensureHandlers();
        return (BaseHandler)this.handlers.get(Integer.valueOf(handlerId));
    }

    public void registerHandler(BaseHandler h) {
        if (h == null)
            return;
        int[] codes = h.isEnabled();
        if ((null == codes) || (codes.length <= 0))
            throw new RuntimeException("code.length <= 0");
        synchronized (this.lock) {
            ensureHandlers();
            // Dropping the handler's current codes first makes re-registration replace them.
            // Holding the same lock again inside unregisterHandler is allowed because Java
            // monitors are reentrant. A code already held by another handler is simply overwritten
            // by put.
            unregisterHandler(h);
            for (int i = 0; i < codes.length; i++)
                if (null == this.handlers.put(Integer.valueOf(codes[i]), h))
                    Logger.warn("ProtocolHandler", "registHandler()", "null == h");
        }
    }

    public void unregisterHandler(BaseHandler h) {
        if (h == null)
            return;
        int[] codes = h.isEnabled();
        if ((null == codes) || (codes.length <= 0))
            throw new RuntimeException("code.length <= 0");
        synchronized (this.lock) {
            ensureHandlers();
            for (int i = 0; i < codes.length; i++)
                if (null == this.handlers.remove(Integer.valueOf(codes[i])))
                    Logger.warn("ProtocolHandler", "unRegistHandler()", "null == h");
        }
    }

}
