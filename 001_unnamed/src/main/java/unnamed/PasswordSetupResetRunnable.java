/*
 * Clears the drawn pattern from the activity's pattern view whenever this task runs, and does
 * nothing more.
 */
package unnamed;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;

public class PasswordSetupResetRunnable implements Runnable {
    final LockPasswordSettingActivity activity;

    public PasswordSetupResetRunnable(LockPasswordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.patternView.clearPattern();
    }
}
