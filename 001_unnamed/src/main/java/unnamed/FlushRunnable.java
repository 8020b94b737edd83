package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

/**
 * Flushes pending data on whichever thread runs this.
 */
public class FlushRunnable implements Runnable {
    final PhoneBookActivity activity;

    public FlushRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PendingDataManager.getInstance().flush();
    }
}
