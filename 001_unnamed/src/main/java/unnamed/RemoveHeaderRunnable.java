/*
 * Removes a ContactInsertOrNewActivity's header view from that activity's list view when run; it
 * changes a view, so it belongs on the UI thread.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

public class RemoveHeaderRunnable implements Runnable {

    final ContactInsertOrNewActivity activity;

    public RemoveHeaderRunnable(ContactInsertOrNewActivity context) {
        activity = context;
    }

    @Override
    public void run() {
        activity.listView.removeHeaderView(ContactInsertOrNewActivity.getHeaderView(activity));
    }
}
