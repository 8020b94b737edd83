/*
 * Runnable that calls loadCache on the given cache, on whichever thread runs it.
 */
package unnamed;

class RecipientCacheLoader implements Runnable {
    final RecipientCacheManager cache;
	RecipientCacheLoader(RecipientCacheManager cache) {
		this.cache = cache;
	}
    @Override
    public void run() {
        cache.loadCache();
    }
}
