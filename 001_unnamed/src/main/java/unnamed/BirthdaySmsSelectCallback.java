/*
 * Runs after a phone number is picked for a timed birthday message. It fills the adapter's shared
 * smsDraft with the chosen time formatted by DateUtil, the picked number and type 2. It then
 * starts CloudSmsSelectActivity for a result with request code 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.Calendar;

class BirthdaySmsSelectCallback implements NumberSelectCallback {

    final BirthdayContactAdapter adapter;
    final Calendar chosenTime;

    BirthdaySmsSelectCallback(BirthdayContactAdapter contactAdapter, Calendar calendar) {
        adapter = contactAdapter;
        chosenTime = calendar;
    }

    @Override
    public void onNumberSelected(Context context, ContactItem contactItem, String s) {
        // The draft is created only once and then reused, so each later pick overwrites its
        // fields.
        if (adapter.smsDraft == null)
        {
            adapter.smsDraft = new ScheduleTask();
        }
        adapter.smsDraft.dateTime = DateUtil.dateTimeFormat.format(chosenTime.getTime());
        adapter.smsDraft.receiver = s;
        adapter.smsDraft.type = 2;
        Intent intent = new Intent(adapter.context, CloudSmsSelectActivity.class);
        intent.putExtra("classId", 16);
        ((Activity)(adapter.context)).startActivityForResult(intent, 1);
    }
}
