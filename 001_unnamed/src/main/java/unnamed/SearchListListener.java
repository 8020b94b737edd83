package unnamed;

import com.tencent.qqphonebook.ui.contact.SearchContactListActivity;

/**
 * Forwards the list state's data callbacks of a contact list screen to its UI thread: new data
 * refreshes the list, an updated list redraws its rows; the other callbacks do nothing.
 */
public class SearchListListener implements ListViewCallback {
    final SearchContactListActivity activity;

    public SearchListListener(SearchContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onDataReady() {
        activity.runOnUiThread(new SearchRefreshTask(activity));
    }

    @Override
    public void onListUpdated() {
        activity.runOnUiThread(new SearchAdapterRefresher(activity));
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError(int code) {
    }
}
