/*
 * Only calls the IM engine's getInstance and discards the result, so any setup that call does runs
 * on this thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class StartServiceRunnable implements Runnable {
    final PhoneBookActivity activity;

    public StartServiceRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance();
    }
}
