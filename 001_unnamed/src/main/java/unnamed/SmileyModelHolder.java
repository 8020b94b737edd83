package unnamed;

/**
 * The instance is created when the class initialises, which loads the cache from the store.
 */
class SmileyModelHolder {
    static SmileyDataModel instance;

    static {
        instance = new SmileyDataModel();
    }
}
