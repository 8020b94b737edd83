/*
 * Runnable that calls refreshViews on the dial activity when it runs, so the refresh can be posted
 * or delayed.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class TabDialRefreshRunnable implements Runnable {

    final TabDialActivity activity;

    public TabDialRefreshRunnable(final TabDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshViews();
    }
}
