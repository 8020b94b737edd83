/*
 * Handler that applies contact-list actions to one BWContactExpandableListView on the thread that
 * created it. Each case reads its input from message.obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BWContactEditActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.BWContactExpandableListView;

/**
 * Runs actions for BWContactExpandableListView. what 0 saves a contact and refreshes, 1 moves
 * it, 2 opens the picker for a group and 3 refreshes.
 */
public class ContactListHandler extends Handler {

    final BWContactExpandableListView listView;

    public ContactListHandler(final BWContactExpandableListView view) {
        super();
        listView = view;
    }

    /**
     * Codes other than 0 to 3 are ignored.
     */
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // A null contact only logs an error, and nothing is updated or refreshed.
                final Contact contact3 = (Contact) message.obj;
                if (contact3 != null) {
                    listView.localSource.update(contact3);
                    listView.refresh();
                    return;
                }
                Log
                        .e("BWContactExpandableListView",
                                "Can't find target!");
                return;

            case 1:
                final Contact targetContact = (Contact) message.obj;
                if (targetContact != null) {
                    // Passes the SIM source and the view's handler to showDeleteDialog; a null
                    // contact logs the same error instead.
                    listView.contactOperator.showDeleteDialog(targetContact,
                            listView.simSource, BWContactExpandableListView
                                    .getHandler(listView));
                    return;
                }
                Log
                        .e("BWContactExpandableListView",
                                "Can't find target!");
                return;

            case 2:
                // obj must be a non-null Integer and getActivity must return a
                // BWContactEditActivity, or this throws; groupId is stored before openPicker is
                // called.
                int groupId = (Integer) message.obj;
                ((BWContactEditActivity) listView.getActivity()).groupId = groupId;
                ((BWContactEditActivity) listView.getActivity()).openPicker();
                return;

            case 3:
                // Refreshes without changing any source.
                listView.refresh();
                return;

            default:
                break;
        }
    }

}
