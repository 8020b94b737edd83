package unnamed;

/**
 * Stops the sync library's running work: the flag its loops and transfers check (SyncSdkContext.stopFlag).
 */
public class SyncCanceller {

    public static void cancel(boolean stop) {
        SyncSdkContext.stopFlag = stop;
    }
}
