/*
 * Runnable that asks the search activity's search panel to update its results, so callers can post
 * that refresh to a handler instead of calling it directly.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.SearchContactListActivity;

public class SearchPanelUpdater implements Runnable {

    final SearchContactListActivity activity;

    public SearchPanelUpdater(SearchContactListActivity searchContactListActivity) {
        this.activity = searchContactListActivity;
    }

    @Override
    public void run() {
        this.activity.searchPanel.updateResults();
    }
}
