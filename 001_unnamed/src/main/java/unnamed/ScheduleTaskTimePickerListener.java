/*
 * Applies a picked hour and minute to the schedule date of ScheduleTaskEditActivity and then
 * refreshes the date views.
 */
package unnamed;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;
import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;

import java.util.Date;

public class ScheduleTaskTimePickerListener implements OnDateTimeSetListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskTimePickerListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(CustomDateTimePicker view, int hourOfDay, int minute) {
        Date date;
        boolean valid = true;
        // The time is checked only when frequence is 0: it is tried on a copy of the schedule
        // date, and if isDateValid fails the schedule date keeps its old time. With any other
        // frequence, every time is accepted.
        if (ScheduleTaskEditActivity.getTask(activity).frequence == 0) {
            date = new Date();
            // The day is set to 1 before the month, so a longer current month cannot roll the copy
            // into the following month.
            date.setDate(1);
            date.setYear(ScheduleTaskEditActivity.getScheduleDate(activity).getYear());
            date.setMonth(ScheduleTaskEditActivity.getScheduleDate(activity).getMonth());
            date.setDate(ScheduleTaskEditActivity.getScheduleDate(activity).getDate());
            date.setHours(hourOfDay);
            date.setMinutes(minute);
            valid = activity.isDateValid(date);
        }
        if (valid) {
            ScheduleTaskEditActivity.getScheduleDate(activity).setHours(hourOfDay);
            ScheduleTaskEditActivity.getScheduleDate(activity).setMinutes(minute);
            ScheduleTaskEditActivity.updateDateViewsFrom(activity);
        }
    }
}
