/*
 * Closes the birthday screen's menu on any touch, then returns false so the touch still reaches
 * the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;

public class BirthdayTouchListener implements View.OnTouchListener {
    final BirthdayContactsActivity activity;
    public BirthdayTouchListener(BirthdayContactsActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        activity.dismissMenu();
        return false;
    }
}
