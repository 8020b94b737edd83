/*
 * Narrows BaseListView to subclasses whose adapter is a GroupedListAdapter. getAdapter and
 * getDataList both go through getUIAdapter, so the data list is the adapter's items, not the
 * inherited dataList field.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import java.util.List;

import unnamed.GroupedListAdapter;
import unnamed.ActionPopupMenuItem;

abstract public class BaseUIListView extends BaseListView
{

    public BaseUIListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseUIListView(Context context)
    {
        super(context);
    }

    @Override
    public List getDataList()
    {
        return getUIAdapter().getItems();
    }

    @Override
    public BaseAdapter getAdapter()
    {
        return getUIAdapter();
    }

    /**
     * Throws ClassCastException if createAdapter or setAdapter supplied any other adapter type.
     */
    public GroupedListAdapter getUIAdapter()
    {
        return (GroupedListAdapter)super.getAdapter();
    }

    /**
     * Returns false for every action item; subclasses override it to handle any.
     */
    @Override
    public boolean onActionItemClick(ActionPopupMenuItem item)
    {
        return false;
    }
}
