/*
 * Posted by ScheduleTaskKeyboardListener when the screen grows back. It hides the recipient hint
 * view and scrolls the recipient editor to its end.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

class ScheduleTaskHideSuggestRunnable implements Runnable {
    final ScheduleTaskKeyboardListener owner;

    ScheduleTaskHideSuggestRunnable(ScheduleTaskKeyboardListener granOwner) {
        this.owner = granOwner;
    }

    @Override
    public void run() {
        ScheduleTaskEditActivity.getRecipientHint(owner.activity).setVisibility(View.GONE);
        ScheduleTaskEditActivity.getRecipientEditor(owner.activity).scrollToEnd();
    }
}
