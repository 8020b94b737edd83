/*
 * Handles the add button on the birthday screen. In multi-select mode it opens the activity's
 * menu. Otherwise it records a usage event and opens the schedule-task editor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;
import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

import java.util.Date;

public class BirthdayAddClickListener implements View.OnClickListener {
    final BirthdayContactsActivity activity;
    public BirthdayAddClickListener(BirthdayContactsActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(BirthdayContactsActivity.isMultiSelect(activity)) {
            activity.showMenu();
        }
        else {
            // The event is recorded before the editor starts and is stamped with the current time
            // in milliseconds.
            ReportSettings.getInstance().recordEvent(10530, ReportKey.Tool_New_Time_Remind_Remind, 1, new Date().getTime(), false);
            Intent intent = new Intent(activity, ScheduleTaskEditActivity.class);
            activity.startActivity(intent);
        }
    }
}
