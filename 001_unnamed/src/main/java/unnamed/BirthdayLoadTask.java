/*
 * Reloads the birthday list away from the main thread. doInBackground fetches every task from the
 * activity's schedule-task plugin, drops those whose status is 1 and collects the rest in results.
 * onPostExecute then, on the main thread, clears the activity's refresh flag, gives results to the
 * adapter and refreshes the tabs. If the plugin is null, the adapter receives an empty list.
 */
package unnamed;

import android.os.AsyncTask;

import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class BirthdayLoadTask extends AsyncTask {

    final BirthdayContactsActivity activity;
    ArrayList results;


    BirthdayLoadTask(BirthdayContactsActivity contactsActivity)
    {
        results = new ArrayList();
        activity = contactsActivity;
    }

    protected Object doInBackground(Object aobj[])
    {
        return loadContacts(aobj);
    }

    protected void onPostExecute(Object obj)
    {
        applyResult((Boolean)obj);
    }

    protected Boolean loadContacts(Object aobj[])
    {
        if (BirthdayContactsActivity.getScheduleTaskPlugin(activity) != null) {
            ArrayList tmpResults = BirthdayContactsActivity.getScheduleTaskPlugin(activity).getAllTasks();
            Iterator iterator = tmpResults.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ScheduleTask currentSchedule = (ScheduleTask)iterator.next();
                // Removing through the iterator is what allows entries to be dropped while the
                // list is being walked.
                if(currentSchedule.status == 1)
                    iterator.remove();
            } while(true);
            results.addAll(tmpResults);
        }
        return Boolean.valueOf(true);
    }

    protected void applyResult(Boolean flag)
    {
        BirthdayContactsActivity.setNeedRefresh(activity, false);
        BirthdayContactsActivity.getContactAdapter(activity).setItems(results);
        BirthdayContactsActivity.getContactAdapter(activity).notifyDataSetChanged();
        BirthdayContactsActivity.refreshTabs(activity, false);
    }

}
