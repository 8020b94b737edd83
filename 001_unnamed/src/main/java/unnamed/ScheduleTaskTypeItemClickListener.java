/*
 * Item click handler for the type list that stores simSlot 1 for position 0 and 2 for any other
 * position. It then refreshes the label through updateRepeatLabelFrom.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.scheduletask.ScheduleTaskEditActivity;

public class ScheduleTaskTypeItemClickListener implements AdapterView.OnItemClickListener {
    final ScheduleTaskEditActivity activity;

    public ScheduleTaskTypeItemClickListener(
            final ScheduleTaskEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        if (position == 0) {
            ScheduleTaskEditActivity.getTask(activity).simSlot = 1;
        } else {
            ScheduleTaskEditActivity.getTask(activity).simSlot = 2;
        }
        ScheduleTaskEditActivity.updateRepeatLabelFrom(activity);
    }
}
