package unnamed;

/**
 * Stops the sync library's running work: the flag its loops and transfers check (AppContext2.stopFlag).
 */
public class SyncCanceller {

    public static void cancel(boolean stop) {
        AppContext2.stopFlag = stop;
    }
}
