/*
 * Switches the search activity's list between search mode and normal mode based on the search
 * state, and does nothing while the search header is null. In search mode the results panel is
 * hidden and list touches go to the input helper. Otherwise the input is hidden, the list adapter
 * is reattached around the header views, and the results panel is shown. In both cases the status
 * view is refreshed last.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.SearchContactListActivity;

public class SearchViewUpdater implements Runnable {

    final SearchContactListActivity activity;

    public SearchViewUpdater(SearchContactListActivity searchContactListActivity) {
        this.activity = searchContactListActivity;
    }

    @Override
    public void run() {
        if (this.activity.searchHeader != null) {
            // The header is shown or hidden only when toggleHeader is set: it is gone while
            // searching and visible otherwise.
            if (this.activity.toggleHeader) {
                this.activity.searchHeader.setVisibility(this.activity.searchState.isSearching() ? 8 : 0);
            }
            if (this.activity.searchState.isSearching()) {
                this.activity.searchPanel.setResultsVisible(false);
                this.activity.listView.setOnTouchListener(new SearchTouchEnabler(this));
            } else {
                this.activity.searchPanel.getInputHelper().hideInput();
                this.activity.listView.setOnTouchListener(new SearchTouchPassThrough(this));
                // Header views must be removed before the adapter is reset and re-added afterwards
                View[] headers = this.activity.getHeaderViews();
                if (headers != null) {
                    for (View view : headers) {
                        if (view != null) {
                            this.activity.listView.removeHeaderView(view);
                        }
                    }
                }
                this.activity.listView.setAdapter(null);
                if (headers != null) {
                    for (View view2 : headers) {
                        if (view2 != null) {
                            this.activity.listView.addHeaderView(view2);
                        }
                    }
                }
                // Reattaching the same adapter after the headers are re-added rebuilds the list
                // rows with the headers above them.
                this.activity.listView.setAdapter(this.activity.adapter);
                this.activity.searchPanel.setResultsVisible(true);
            }
            this.activity.searchPanel.getStatusView().update();
        }
    }
}
