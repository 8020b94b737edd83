/*
 * Lazily loaded key-value cache: reads go through loadIfInvalid, which either calls the subclass's
 * loadData or calls reload, which runs fetchMap under loadLock and installs the result under
 * cacheLock. Shared state is the map, the invalid flag and two locks: loadLock keeps fetches one
 * at a time, and cacheLock guards map access and swaps. Writes touch the map only once one exists,
 * notify onCacheChanged, and then try a load if the cache is still invalid. setMap and reload are
 * the two ways a map gets installed and the flag cleared.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public abstract class AbstractCacheMap {
    protected String tag = "CacheMap";
    private Map cache;
    protected final Object cacheLock = new Object();
    protected final Object loadLock = new Object();
    /**
     * Starts true so the first read triggers a load; only setMap and reload set it to false.
     */
    protected boolean invalid = true;
    /**
     * Computed during field initialization, before any subclass constructor body runs, so an
     * override of isEagerLoad must not rely on subclass fields.
     */
    protected boolean eagerLoad = this.isEagerLoad();

    public AbstractCacheMap() {
    }

    protected boolean isEagerLoad() {
        return true;
    }

    public boolean isInvalid() {
        return this.invalid;
    }

    /**
     * Returns null both for a missing key and when no map has been loaded yet.
     */
    public Object get(Object key) {
        this.loadIfInvalid();
        Object value = null;
        if (this.cache != null) {
            Object lock = this.cacheLock;
            synchronized (lock) {
                value = this.cache.get(key);
            }
        }
        return value;
    }

    public void put(Object key, Object value) {
        Logger.d(this.tag, "add");
        if (this.cache != null) {
            Object lock = this.cacheLock;
            synchronized (lock) {
                this.cache.put(key, value);
            }
            this.onCacheChanged();
        }
        // A write made while no map exists is skipped above, and a write made while invalid can be
        // replaced when reload swaps in the freshly fetched map.
        if (this.invalid) {
            Logger.e(this.tag, "add|invalid");
            this.loadIfInvalid();
        }
    }

    public void remove(Object key) {
        Logger.d(this.tag, "remove");
        if (this.cache != null) {
            Object removed;
            synchronized (this.cacheLock) {
                removed = this.cache.remove(key);
            }
            // Listeners hear only about removals that found the key; removeAll notifies even when
            // none of its keys were present.
            if (removed != null) {
                Logger.e(this.tag, "remove ok");
                this.onCacheChanged();
            }
        }
        if (this.invalid) {
            Logger.e(this.tag, "remove|invalid");
            this.loadIfInvalid();
        }
    }

    public void removeAll(Set keys) {
        Logger.d(this.tag, "batch remove");
        if (this.cache != null) {
            Object lock = this.cacheLock;
            synchronized (lock) {
                for (Object key : keys) {
                    this.cache.remove(key);
                }
            }
            this.onCacheChanged();
        }
        if (this.invalid) {
            Logger.e(this.tag, "batch remove|invalid");
            this.loadIfInvalid();
        }
    }

    public int size() {
        this.loadIfInvalid();
        int n = 0;
        if (this.cache == null) {
            n = 0;
        } else {
            n = this.cache.size();
        }
        return n;
    }

    public void clear() {
        if (this.cache != null) {
            Object lock = this.cacheLock;
            synchronized (lock) {
                this.cache.clear();
            }
            this.onCacheChanged();
        }
    }

    /**
     * Returns the flag after the attempt, so true means the load left the cache unloaded, for
     * example when loadData installed no map.
     */
    protected boolean loadIfInvalid() {
        if (this.invalid) {
            if (this.eagerLoad) {
                this.loadData();
            } else {
                this.reload();
            }
        }
        return this.invalid;
    }

    /**
     * Forces a load right away instead of waiting for the next read.
     */
    public void invalidate() {
        Logger.d(this.tag, "invalid");
        this.markInvalid();
        this.loadIfInvalid();
    }

    public void markInvalid() {
        Logger.d(this.tag, "markInvalid");
        this.invalid = true;
    }

    public abstract void loadData();

    /**
     * Swapping the map and clearing the flag under one lock keeps readers from seeing the new map
     * with a stale flag; bl decides whether onCacheChanged fires.
     */
    public void setMap(Map map, boolean bl) {
        Logger.e(this.tag, "setCahe|notify=", bl);
        Object lock = this.cacheLock;
        synchronized (lock) {
            this.cache = map;
            this.invalid = false;
        }
        if (bl) {
            this.onCacheChanged();
        }
    }

    public Map getMap() {
        this.loadIfInvalid();
        return this.cache;
    }

    /**
     * Does nothing while the cache is valid, so a caller must markInvalid first to force a
     * refresh.
     */
    public void reload() {
        Logger.e(this.tag, "reloadCache");
        if (!this.invalid) {
            Logger.e(this.tag, "reloadCache|not invalid");
        } else {
            Map map;
            Object lock = this.loadLock;
            synchronized (lock) {
                map = this.fetchMap();
            }
            // The fetch above holds only loadLock, so readers using cacheLock are not blocked
            // during a slow load.
            lock = this.cacheLock;
            synchronized (lock) {
                this.cache = map;
                this.invalid = false;
            }
            this.onCacheChanged();
        }
    }

    protected abstract Map fetchMap();

    public abstract void onCacheChanged();
}
