/*
 * Closes the birthday screen's menu on any key event, then returns false so the key still reaches
 * the view's normal handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;

public class BirthdayKeyListener implements View.OnKeyListener {
    final BirthdayContactsActivity activity;
    public BirthdayKeyListener(BirthdayContactsActivity activity) {
        this.activity = activity;
    }

    public boolean onKey(View view, int i, KeyEvent event) {
        activity.dismissMenu();
        return false;
    }
}
