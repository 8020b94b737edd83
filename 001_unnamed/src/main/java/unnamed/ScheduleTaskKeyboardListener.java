/*
 * Watches size changes of the edit screen while recipient text is being typed. When the height
 * changes by at least a third of the screen, it records whether the view shrank. When the view
 * grew instead, it posts ScheduleTaskHideSuggestRunnable after 10 ms.
 */
package unnamed;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskKeyboardListener implements KeyboardHeightListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskKeyboardListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    /**
     * The second argument is ignored, and this constructor behaves like the one above.
     */
    public ScheduleTaskKeyboardListener(
            final ScheduleTaskEditActivity activity, ScheduleTaskEditClickListener ignored) {
        this(activity);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.debug("composeMsg", "h=", h, "oldh=", oldh);
        // The threshold is a third of the screen height, rounded down. With a 1920 pixel screen
        // that is 640, so a change from 1800 to 1000 counts while one from 1800 to 1500 does not.
        if (ScheduleTaskEditActivity.getRecipientEditor(activity).getInputText().toString().length() != 0
                && Math.abs(h - oldh) >= AppContext.screenHeight / 3) {
            if (h < oldh) {
                ScheduleTaskEditActivity.setPendingRefresh(activity, true);
            } else {
                ScheduleTaskEditActivity.setPendingRefresh(activity, false);
            }
            // The flag was just set, so the hide runnable is posted only when the height grew or
            // stayed equal.
            if (!ScheduleTaskEditActivity.isPendingRefresh(activity)) {
                ScheduleTaskEditActivity.getUiHandler(activity).postDelayed(new ScheduleTaskHideSuggestRunnable(this), 10);
            }
        }
    }
}
