/*
 * Waits 800 ms, then sends message 0 to the activity's handler unless the activity is marked as
 * loading.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.QuickDialSettingsActivity;

public class QuickDialDelayThread extends Thread {
    final QuickDialSettingsActivity activity;

    public QuickDialDelayThread(QuickDialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // An interrupt ends the wait early, and the loading check below still runs.
            sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (!QuickDialSettingsActivity.isLoading(activity)) {
            QuickDialSettingsActivity.getHandler(activity).sendEmptyMessage(0);
        }
    }
}
