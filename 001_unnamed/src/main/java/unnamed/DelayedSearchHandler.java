/*
 * Runs search filtering on the looper it was given. A message with code 73 carries query text that
 * filters the adapter's current list, then starts a one-second idle timer; when that timer fires,
 * code 74 calls the adapter's idle hook.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DelayedSearchHandler extends Handler {

    final SearchAdapter adapter;

    public DelayedSearchHandler(SearchAdapter searchAdapter, Looper looper) {
        super(looper);
        this.adapter = searchAdapter;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            // If no list is current, the query is dropped and the idle timer is not restarted.
            case 73:
                SearchList list = this.adapter.searchHelper.getCurrentList();
                if (list != null) {
                    String query = message.obj.toString();
                    // Any nonzero input mode maps to search type 1 and zero maps to type 0. Only
                    // contact search lists receive the type.
                    int mode = this.adapter.inputState.getInputMode() != 0 ? 1 : 0;
                    if (list instanceof AbstractContactSearchList) {
                        ((AbstractContactSearchList) list).setSearchType(mode);
                    }
                    list.filter(query);
                    this.adapter.searchHelper.setQuery(query);
                    // Restart the one-second idle timer after each query
                    removeMessages(74);
                    sendEmptyMessageDelayed(74, 1000L);
                    return;
                }
                return;
            case 74:
                this.adapter.onSearchIdle();
                return;
            default:
                return;
        }
    }
}
