package unnamed;

/**
 * Time a screen stays visible: counted from construction or the last stop, logged at each stop.
 */
public class PageTracker {
    private long startTime = System.currentTimeMillis();

    public void stop() {
        long now = System.currentTimeMillis();
        Logger.d("PageTracker", "visible ms = " + (now - startTime));
        startTime = now;
    }
}
