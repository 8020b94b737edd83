/*
 * Passes each RecommendItemInfo to the activity's mergeContact, which may add entries to
 * contactsForSearch. A non-empty list then goes to MicroMsgEngine.loadWith with a
 * ContactLoadCallback. Finally the thread clears the importing flag and sends message 55.
 */
package unnamed;

import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

import java.util.ArrayList;

/**
 * 加载线程
 * 
 */
public class PengyouImportThread extends Thread {
    final ShowPengyouContactListActivity activity;
    final ArrayList contacts;

    public PengyouImportThread(ShowPengyouContactListActivity activity, String name, ArrayList contacts) {
        super(name);
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void run() {
        ShowPengyouContactListActivity.setImporting(this.activity, true);

        ArrayList contactsForSearch = new ArrayList();
        for (Object contact : this.contacts) {
            // Cancelling the dialog clears this flag through ContactListCancelListener. Returning
            // here skips the load and message 55.
            if (!ShowPengyouContactListActivity.isImporting(this.activity)) {
                return;
            }

            //合并联系人
            ShowPengyouContactListActivity.mergeContact(this.activity, (RecommendItemInfo) contact, contactsForSearch);
        }

        if (contactsForSearch.size() > 0) {
            MicroMsgEngine.getInstance().loadWith(contactsForSearch, new ContactLoadCallback(this));
        }

        ShowPengyouContactListActivity.setImporting(this.activity, false);
        ShowPengyouContactListActivity.getMessageHandler(this.activity).sendEmptyMessage(55);
    }
}
