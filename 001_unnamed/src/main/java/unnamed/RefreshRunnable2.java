package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

/**
 * Refreshes the dial activity's views when posted.
 */
public class RefreshRunnable2 implements Runnable {

    final TabDialActivity activity;

    public RefreshRunnable2(final TabDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshViews();
    }
}
