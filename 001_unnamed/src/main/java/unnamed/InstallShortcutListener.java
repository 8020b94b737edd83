/*
 * Handles the shortcut dialog's choice only once, by setting the activity's handled flag first.
 * For which == -1 (the positive button), it starts shortcut creation on a thread if the box is
 * checked, then sends message 229. Any other choice completes the check callback.
 */
package unnamed;

import com.tencent.qqphonebook.ui.PhoneBookActivity;

public class InstallShortcutListener implements ToggleCallback {
    final PhoneBookActivity activity;

    public InstallShortcutListener(PhoneBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(int which, boolean isChecked) {
        if (!PhoneBookActivity.isShortcutDialogHandled(this.activity)) {
            PhoneBookActivity.setShortcutDialogHandled(this.activity, true);
            if (-1 == which) {
                if (isChecked) {
                    new ShortcutStatsThread(this, "ShortcutUtils.installThreeShortcut").start();
                }
                PhoneBookActivity.getHandler(this.activity).sendEmptyMessage(229);
                return;
            }
            this.activity.checkCallback.onComplete();
        }
    }
}
