/*
 * Tracks touch gestures on the recipient list without consuming them, since onTouch always returns
 * false and the list still handles the touch itself. A down event marks touch as active. Lifting
 * the finger reschedules the activity's hide runnable for two seconds later.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

public class ListTouchListener implements View.OnTouchListener {
    final RecipientsBatchActivity activity;
    /**
     * True once the current gesture has collapsed the panel; it is reset on both down and up.
     */
    boolean moved;

    public ListTouchListener(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.touchActive = true;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move of a gesture closes the keyboard.
                if (!moved) {
                    activity.collapsePanel();
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Removing before posting keeps a single pending hide, so each lift restarts the
                // 2000 ms delay instead of stacking posts.
                RecipientsBatchActivity.getHandler(activity).removeCallbacks(RecipientsBatchActivity.getHideRunnable(activity));
                RecipientsBatchActivity.getHandler(activity).postDelayed(RecipientsBatchActivity.getHideRunnable(activity), 2000L);
                activity.touchActive = false;
                moved = false;
                break;
        }
        return false;
    }
}
