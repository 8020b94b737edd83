/*
 * Runnable wrapper that calls the search activity's refreshSearch when run, so the refresh can be
 * posted or scheduled instead of called inline.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.SearchContactListActivity;

public class SearchRefreshTask implements Runnable {
    final SearchContactListActivity activity;

    public SearchRefreshTask(SearchContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshSearch();
    }
}
