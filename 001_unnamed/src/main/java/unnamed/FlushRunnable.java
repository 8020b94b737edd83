package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

/**
 * Sends the IM engine's queued message on whichever thread runs this.
 */
public class FlushRunnable implements Runnable {
    final PhoneBookActivity activity;

    public FlushRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance().flush();
    }
}
