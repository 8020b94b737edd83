package unnamed;

/**
 * How often the contact backup tip may come (ms): once an hour, the period of CoreService's
 * SyncTipsTask timer; 0 would turn the tip off.
 */
public class SyncTipsConfig {
    private static long interval = 3600 * 1000L;

    public static long getInterval() {
        return interval;
    }
}
