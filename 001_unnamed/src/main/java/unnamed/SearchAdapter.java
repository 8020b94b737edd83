package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.views.edittext.SearchBarView;

/**
 * Connects the search bars of a contact list to the list: while active, text typed in either bar
 * filters the list held by the display state, and the state says whether a search is running
 * (isSelectAll) and for which keyword.
 */
public class SearchAdapter extends BasePageController implements TextWatcher {
    final Context context;
    final SearchBarView searchBar;
    final SearchBarView searchPanel;
    final DisplayState searchState;
    private boolean active;
    private String keyword = "";
    /** Told whether a search runs, each time the keyword changes. */
    private BooleanResultCallback filter;

    public SearchAdapter(Context context, SearchBarView searchBar, SearchBarView searchPanel, DisplayState searchState) {
        this.context = context;
        this.searchBar = searchBar;
        this.searchPanel = searchPanel;
        this.searchState = searchState;
        if (searchBar != null) {
            searchBar.getEditText().addTextChangedListener(this);
        }
        if (searchPanel != null) {
            searchPanel.getEditText().addTextChangedListener(this);
        }
    }

    public void setFilter(BooleanResultCallback filter) {
        this.filter = filter;
    }

    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        searchState.setKeyword(this.keyword);
        refreshResults();
        searchState.setSelectAll(this.keyword.length() > 0);
        if (filter != null) {
            filter.onResult(this.keyword.length() > 0);
        }
    }

    /** Filters the list again with the current keyword, for example after the list was rebuilt. */
    public void refreshResults() {
        SearchList list = searchState.getList();
        if (list != null) {
            list.setQuery(keyword);
        }
        searchState.reload();
    }

    /** Leaving search mode: the list shows all its rows again, the keyword stays in the bar. */
    public void restoreSearch() {
        SearchList list = searchState.getList();
        if (list != null) {
            list.setQuery("");
        }
        searchState.reload();
    }

    /** Empties the bars and ends the search. */
    public void cancelSearch() {
        if (searchBar != null) {
            searchBar.getEditText().setText("");
        }
        if (searchPanel != null) {
            searchPanel.getEditText().setText("");
        }
        setKeyword("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (active) {
            setKeyword(s.toString());
        }
    }
}
