/*
 * Clears whatever pattern the tab's pattern view shows whenever this task runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.lock.LockForTab;

public class LockTabResetRunnable implements Runnable {
    final LockForTab tab;

    public LockTabResetRunnable(LockForTab tab) {
        this.tab = tab;
    }

    @Override
    public void run() {
        tab.patternView.clearPattern();
    }
}
