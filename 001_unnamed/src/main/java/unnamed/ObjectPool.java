package unnamed;

/**
 * this class caches instances of Poolable objects
 */
public abstract class ObjectPool {
	/**
	 * Guards count and pool, so acquire and release may be called from different threads.
	 */
	private final Object lock = new Object();

	private int count;
	private Poolable[] pool;

	/**
	 * @brief create object pool with capacity
	 * 
	 * @param count
	 */
	public ObjectPool(int count) {
		// The array length fixes capacity; a release beyond it is dropped.
		pool = createArray(count);
	}

	/**
	 * @return can't return null if there is no object in pool, will create new
	 *         one
	 */
	public final Poolable acquire() {
		Poolable Poolable = pollInstance();
		if (Poolable == null) {
			// An empty pool creates a fresh object; a reused one is reset first and never returned
			// as null.
			Poolable = create();
		} else {
			Poolable.reset();
		}
		return Poolable;
	}

	public final void release(Poolable Poolable) {
		synchronized (lock) {
			int count = pool.length;
			if (this.count < count) {
				// Stored at the top index, and pollInstance takes the top, so the most recently
				// released object is reused first.
				pool[this.count] = Poolable;
				++this.count;
			}
		}
	}

	private Poolable pollInstance() {
		Poolable Poolable = null;
		synchronized (lock) {
			if (count > 0) {
				--count;
				Poolable = pool[count];
				pool[count] = null;
			}
		}
		return Poolable;
	}

	protected abstract Poolable[] createArray(int count);

	protected abstract Poolable create();
}
