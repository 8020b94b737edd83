package unnamed;

/**
 * Holds the shared CommonDbHelper; it is created when this class is first used.
 */
class InstanceHolder {
    /**
     * Built when this class is first used, with no separate locking.
     */
    static CommonDbHelper instance = new CommonDbHelper();
}
