/*
 * Runs on the UI thread after RecipientsBatchListener reports ready data. It first records a usage
 * event for a pending search. The event is chosen by panel mode 4 or 5 and by whether the activity
 * is in SMS mode. It then loads the matcher into the index adapter, jumps the recipient list to
 * its first row, refreshes the list and copies the panel mode into the panel state.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.Date;

class ListUpdateRunnable implements Runnable {
    final RecipientsBatchListener listener;

    ListUpdateRunnable(RecipientsBatchListener acceleratedThreadListener) {
        this.listener = acceleratedThreadListener;
    }

    public void run() {
        if (RecipientsBatchActivity.getPanelMode(listener.activity) == 4) {
            if (RecipientsBatchActivity.isContactSearchPending(listener.activity)) {
                // Clearing the pending flag before recording means later data-ready calls in this
                // mode record nothing until another search is marked pending.
                RecipientsBatchActivity.setContactSearchPending(listener.activity, false);
                if (RecipientsBatchActivity.isSmsMode(listener.activity)) {
                    ReportSettings.getInstance().recordEvent(10283,
                        ReportKey.T9SEARCH_CONTACT_INDEX, 1, new Date().getTime(), false);
                }
                else {
                    ReportSettings.getInstance().recordEvent(10285,
                        ReportKey.T9SEARCH_NEW_GRP_RECIPIENT_SEARCH_T9, 1, new Date().getTime(), false);
                }
            }
        } else {
            if(RecipientsBatchActivity.getPanelMode(listener.activity) == 5)
            if (RecipientsBatchActivity.isGroupSearchPending(listener.activity)) {
                RecipientsBatchActivity.setSysSearchPending(listener.activity, false);
                if (RecipientsBatchActivity.isSmsMode(listener.activity)) {
                    ReportSettings.getInstance().recordEvent(10284,
                        ReportKey.T9SEARCH_NEW_SMS_RECIPIENT_SEARCH_SYS, 1, new Date().getTime(), false);
                }
                else {
                    ReportSettings.getInstance().recordEvent(10286,
                        ReportKey.T9SEARCH_NEW_GRP_RECIPIENT_SEARCH_SYS, 1, new Date().getTime(), false);
                }
            }
        }

        // Reached in every mode; modes other than 4 and 5 skip the recording above but still
        // refresh here.
        RecipientsBatchActivity.getIndexAdapter(listener.activity).setData(
                RecipientsBatchActivity.getMatcher(listener.activity));
        RecipientsBatchActivity.getRecipientList(listener.activity).setSelection(0);
        RecipientsBatchActivity.refreshList(listener.activity);
        RecipientsBatchActivity.setPanelState(listener.activity, RecipientsBatchActivity.getPanelMode(listener.activity));
    }
}
