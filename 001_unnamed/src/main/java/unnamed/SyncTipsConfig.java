package unnamed;

/**
 * How often the contact backup tip may come (ms); 0, the default, turns the tip off.
 */
public class SyncTipsConfig {
    private static long interval = 0L;

    public static long getInterval() {
        return interval;
    }
}
