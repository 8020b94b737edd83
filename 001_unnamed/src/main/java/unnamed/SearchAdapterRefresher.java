/*
 * Runnable that makes the search activity's adapter redraw its rows by firing a data-set-changed
 * notification, so the refresh can be posted instead of run inline.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.SearchContactListActivity;

public class SearchAdapterRefresher implements Runnable {

    final SearchContactListActivity activity;

    public SearchAdapterRefresher(SearchContactListActivity searchContactListActivity) {
        this.activity = searchContactListActivity;
    }

    @Override
    public void run() {
        this.activity.adapter.notifyDataSetChanged();
    }
}
