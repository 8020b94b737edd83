/*
 * Applies a date chosen in the solar or lunar picker to the task being edited in
 * ScheduleTaskEditActivity. A solar pick (signal true) is used directly; a lunar pick is first
 * converted with toSolarDate. Either is combined with the schedule date's hour and minute and
 * checked with isDateValid, and only then replaces the year, month and day of the schedule date.
 * On success, dateTimeType becomes 0 for solar or 1 for lunar and the date views are refreshed. A
 * runnable that reopens dialog 1 is then posted to the recipient editor after 100 ms.
 */
package unnamed;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

import java.util.Date;

public class ScheduleTaskDatePickerListener implements DateSelectListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskDatePickerListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(Date solarDate, GanzhiTables luarDate, boolean signal) {
        if (signal) {
            // A null solar date is only logged and nothing changes.
            if (solarDate == null) {
                Logger
                        .error("ScheduleTaskEditActivity",
                                "showCustomCombineDatePickerDialog() solarDate==null");
            } else {
                // The check runs on a separate candidate, so an invalid pick leaves the schedule
                // date untouched. The candidate's seconds come from the current time.
                Date date = new Date();
                // The day is set to 1 before the year and month, so the current day cannot
                // overflow the target month. On the 31st, setting February directly would roll the
                // date into March before setDate runs.
                date.setDate(1);
                date.setYear(solarDate.getYear());
                date.setMonth(solarDate.getMonth());
                date.setDate(solarDate.getDate());
                date.setHours(ScheduleTaskEditActivity.getScheduleDate(activity).getHours());
                date.setMinutes(ScheduleTaskEditActivity.getScheduleDate(activity).getMinutes());
                if (activity.isDateValid(date)) {
                    // The same day-first order is used on the real schedule date, which keeps its
                    // own hours and minutes.
                    ScheduleTaskEditActivity.getScheduleDate(activity).setDate(1);
                    ScheduleTaskEditActivity.getScheduleDate(activity).setYear(solarDate.getYear());
                    ScheduleTaskEditActivity.getScheduleDate(activity).setMonth(solarDate.getMonth());
                    ScheduleTaskEditActivity.getScheduleDate(activity).setDate(solarDate.getDate());
                    ScheduleTaskEditActivity.getTask(activity).dateTimeType = 0;
                    ScheduleTaskEditActivity.updateDateViewsFrom(activity);
                    ScheduleTaskEditActivity.getRecipientEditor(activity).postDelayed(new CombineDateDialogRunnable(this),
                            100);
                }
            }
        } else {
            // A null lunar date is only logged and nothing changes.
            if (luarDate == null) {
                Logger.error("ScheduleTaskEditActivity",
                        "showCustomDatePickerDialog() lunarDate==null");
            } else {
                Date lunarDate = luarDate.toSolarDate();
                Date pickedDate = new Date();
                pickedDate.setDate(1);
                pickedDate.setYear(lunarDate.getYear());
                pickedDate.setMonth(lunarDate.getMonth());
                pickedDate.setDate(lunarDate.getDate());
                pickedDate.setHours(ScheduleTaskEditActivity.getScheduleDate(activity).getHours());
                pickedDate.setMinutes(ScheduleTaskEditActivity.getScheduleDate(activity).getMinutes());
                if (activity.isDateValid(pickedDate)) {
                    ScheduleTaskEditActivity.getScheduleDate(activity).setDate(1);
                    ScheduleTaskEditActivity.getScheduleDate(activity).setYear(lunarDate.getYear());
                    ScheduleTaskEditActivity.getScheduleDate(activity).setMonth(lunarDate.getMonth());
                    ScheduleTaskEditActivity.getScheduleDate(activity).setDate(lunarDate.getDate());
                    ScheduleTaskEditActivity.getTask(activity).dateTimeType = 1;

                    ScheduleTaskEditActivity.updateDateViewsFrom(activity);
                    ScheduleTaskEditActivity.getRecipientEditor(activity).postDelayed(new CustomDateDialogRunnable(this),
                            100);
                }
            }
        }
    }
}
