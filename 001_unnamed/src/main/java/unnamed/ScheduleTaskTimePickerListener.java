package unnamed;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;
import com.tencent.qqphonebook.views.datepicker.CustomDateTimePicker;

import java.util.Date;

/**
 * Sets the hour and minute; only frequence 0 tasks have the full date and time validated first.
 */
public class ScheduleTaskTimePickerListener implements OnDateTimeSetListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskTimePickerListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSet(CustomDateTimePicker view, int arg1, int arg2) {
        Date date;
        boolean flag = true;
        // Other frequencies accept any time without checking it against isDateValid.
        if (ScheduleTaskEditActivity.getTask(activity).frequence == 0) {
            date = new Date();
            date.setDate(1);
            date.setYear(ScheduleTaskEditActivity.getScheduleDate(activity).getYear());
            date.setMonth(ScheduleTaskEditActivity.getScheduleDate(activity).getMonth());
            date.setDate(ScheduleTaskEditActivity.getScheduleDate(activity).getDate());
            date.setHours(arg1);
            date.setMinutes(arg2);
            flag = activity.isDateValid(date);
        }
        if (flag) {
            ScheduleTaskEditActivity.getScheduleDate(activity).setHours(arg1);
            ScheduleTaskEditActivity.getScheduleDate(activity).setMinutes(arg2);
            ScheduleTaskEditActivity.updateDateViewsFrom(activity);
        }
    }
}
