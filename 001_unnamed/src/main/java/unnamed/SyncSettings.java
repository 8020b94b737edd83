/*
 * Turns stored settings into a sync interval in ms and a SyncMethod.
 */
package unnamed;

public final class SyncSettings {
    
    public static long getSyncIntervalMillis() {
        long syncInterval = 0;
        // Values 0, 1 and 2 (default 2) mean 7, 3 and 30 days, so 30 gives 2,592,000,000 ms. Any
        // other value gives Integer.MAX_VALUE ms, or 0 when the method is MANUAL.
        switch (ConfigManager.getInstance().getSettings().getInt("sync_frequency",
                2)) {
            case 0:
                syncInterval = 7;
                break;
            case 1:
                syncInterval = 3;
                break;
            case 2:
                syncInterval = 30;
                break;
        }
        if (syncInterval == 0) {
            syncInterval = getSyncMethod() != SyncMethod.MANUAL ? Integer.MAX_VALUE : 0;
        } else {
            syncInterval *= 24 * 60 * 60 * 1000;
        }
        return syncInterval;
    }
    
    public static SyncMethod getSyncMethod() {
        // Only 0 and 2 have their own modes; every other stored value means AUTO_WITH_WIFI.
        switch (ConfigManager.getInstance().getSettings().getIntValue("sync_method")) {
            case 0:     return SyncMethod.MANUAL;
            case 2:     return SyncMethod.AUTO_WITHOUT_WIFI;
            default:    return SyncMethod.AUTO_WITH_WIFI;
        }
    }


}
