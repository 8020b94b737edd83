/*
 * Closes the IM engine and then syncs it, in that order, on whichever thread runs this.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class RestartServiceRunnable implements Runnable {
    final PhoneBookActivity activity;

    public RestartServiceRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MicroMsgEngine.getInstance().close();
        MicroMsgEngine.getInstance().sync();
    }
}
