package unnamed;

/**
 * Holds the single CompositeStore, created when this class first loads.
 */
class StoreHolder {
	static CompositeStore instance = new CompositeStore();
}
