package unnamed;

/**
 * Told when a conversation list has finished building the row cache of its items
 * (ItemCacheInitTask), so the screen can redraw them.
 */
public interface CacheUpdateListener {
    void onCacheUpdateFinished();
}
