/*
 * Handles birthday screen messages on the handler's thread. Message 102 starts a BirthdayLoadTask
 * to reload the list, and message 103 scrolls the birthday list to the row in arg1, which the
 * adapter sends when a row is expanded.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;

public class BirthdayHandler extends Handler {
    final BirthdayContactsActivity activity;

    public BirthdayHandler(BirthdayContactsActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 102:
            (new BirthdayLoadTask(activity)).execute(new Object());
            break;
        case 103:
            ListPositionHelper.getInstance().scrollTo(BirthdayContactsActivity.getBirthdayList(activity), message.arg1);
            break;
        }
    }

}
