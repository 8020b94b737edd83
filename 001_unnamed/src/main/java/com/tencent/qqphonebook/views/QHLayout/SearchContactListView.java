package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.edittext.SearchBarView;

/**
 * The contact search page's list area: the search bar, the list with its indexer and the hint
 * shown in place of rows. The page's controller hides it as a whole for its empty states.
 */
public class SearchContactListView extends RelativeLayout {
    public SearchContactListView(Context context) {
        super(context);
    }

    public SearchContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchBarView getSearchInput() {
        return (SearchBarView) findViewById(R.id.searchbar);
    }

    /** The second bar of the expanded search panel, when the page has one. */
    public SearchBarView getSearchPanel() {
        return (SearchBarView) findViewById(R.id.searchbar_expanded);
    }

    /** In edit mode (rows to check) the search bar stays, the indexer goes. */
    public void setIsEditMode(boolean editMode) {
        View indexer = getIndexerView();
        if (indexer != null) {
            indexer.setVisibility(editMode ? View.GONE : View.VISIBLE);
        }
    }

    public HotwordIndexerView getIndexerView() {
        return (HotwordIndexerView) findViewById(R.id.hotwordView);
    }

    public TextView getEmptyTextView() {
        return (TextView) findViewById(R.id.empty);
    }

    public View getListContainer() {
        return findViewById(android.R.id.list);
    }

    public TextView getHintView() {
        return (TextView) findViewById(R.id.hint);
    }
}
