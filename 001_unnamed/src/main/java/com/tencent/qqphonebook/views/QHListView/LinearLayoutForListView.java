package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import unnamed.ListLayoutObserver;

/**
 * A vertical LinearLayout that shows every row of a ListAdapter at once (for short lists inside a
 * scrolling page, such as the fields of the personal card). The rows are rebuilt whenever the
 * adapter's data changes.
 */
public class LinearLayoutForListView extends LinearLayout {
    private ListAdapter adapter;
    private ListLayoutObserver observer;

    public LinearLayoutForListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null && observer != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            observer = new ListLayoutObserver(this);
            adapter.registerDataSetObserver(observer);
        }
        refreshLayout();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the children with one view per adapter row, in order. */
    public void refreshLayout() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
