/*
 * Runs the activity's root-injection check on whichever thread executes this runnable; it holds
 * only the activity.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class RootInjectionCheckRunnable implements Runnable {
    final PhoneBookActivity activity;

    public RootInjectionCheckRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneBookActivity.callCheckRootInjection(this.activity);
    }
}
