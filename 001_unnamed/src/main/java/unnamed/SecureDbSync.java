package unnamed;

/**
 * Keeps the interception lists in step with the security app (com.tencent.qqpimsecure): the
 * first sync is due once that app is installed beside this one; a sync re-applies the lists and
 * settings to the interception engine.
 */
public class SecureDbSync {
    public static boolean needsInitialSync() {
        return TmsManager.isQQSecurePkgAdded();
    }

    public static void prepare() {
        TmsManager.getInstance().init();
    }

    public static void sync() {
        TmsManager.onDataChange(0);
    }
}
