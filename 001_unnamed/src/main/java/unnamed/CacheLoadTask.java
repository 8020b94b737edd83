package unnamed;

/**
 * Runs the cache load off the calling thread.
 */
class CacheLoadTask implements Runnable {
    final ConversationAddressCache cache;

    CacheLoadTask(ConversationAddressCache cache) {
        this.cache = cache;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.cache.loadCache();
    }
}
