/*
 * Holds the single ConnectionManager, created once when the class initializes.
 */
package unnamed;

class ManagerHolder {
    public static ConnectionManager instance;

    static {
        instance = new ConnectionManager();
    }
}
