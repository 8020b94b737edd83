package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.QHLayout.HotwordIndexerView;

/**
 * The list part of the contact search page: puts the adapter on the list, shows the empty text
 * when the list has no rows, and rebuilds the initials indexer from the shown list.
 */
public class ContactListController extends BasePageController {
    private final DisplayState searchState;
    private final ListView listView;
    private final HotwordIndexerView indexerView;
    private boolean showFavorites;

    public ContactListController(Context context, DisplayState searchState, ListView listView,
            View listContainer, HotwordIndexerView indexerView, TextView emptyView) {
        this.searchState = searchState;
        this.listView = listView;
        this.indexerView = indexerView;
        if (emptyView != null) {
            listView.setEmptyView(emptyView);
        }
    }

    public void setAdapter(ContactSearchAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /** While the favourites show above the list the indexer stays hidden. */
    public void setShowFavorites(boolean show) {
        showFavorites = show;
    }

    /** Rebuilds the indexer from the initials of the shown list. */
    public void refreshIndexer(int mode) {
        SearchList list = searchState.getList();
        if (indexerView == null || !(list instanceof IndexedSearchList)) {
            return;
        }
        indexerView.setPinyinSecondaryIndexer(((IndexedSearchList) list).getIndex());
        indexerView.refresh();
        indexerView.setVisibility(showFavorites ? View.GONE : View.VISIBLE);
    }
}
