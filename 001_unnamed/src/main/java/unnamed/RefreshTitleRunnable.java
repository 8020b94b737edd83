/*
 * Calls the activity's root-injection check, the same step that RootInjectionCheckRunnable runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class RefreshTitleRunnable implements Runnable {
    final PhoneBookActivity activity;

    public RefreshTitleRunnable(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PhoneBookActivity.callCheckRootInjection(this.activity);
    }
}
