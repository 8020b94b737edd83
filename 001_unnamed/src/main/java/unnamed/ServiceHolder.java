/*
 * Lazily creates a single EmptyCallback as the shared call callback on the first request. It
 * checks again inside a class lock so that concurrent first calls create only one, and later calls
 * return that same instance.
 */
package unnamed;

public class ServiceHolder {

    private static CustomCallCallback instance;

    private ServiceHolder() {
    }

    public static CustomCallCallback getInstance() {
        if (instance == null) {
            synchronized (ServiceHolder.class) {
                if (instance == null) {
                    instance = new EmptyCallback();
                }
            }
        }
        return instance;
    }
}
