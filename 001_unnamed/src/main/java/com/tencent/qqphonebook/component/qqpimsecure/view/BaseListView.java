/*
 * Abstract list screen that inflates a shared layout and wires a ListView to an adapter, header
 * and footer supplied by the subclass. It also shows or hides a message area. initView calls
 * computeLayoutMode first, then createAdapter, createHeaderView and createFooterView; initContent
 * is left for subclasses to call. The layout mode picks the message widgets: mode 0 uses two text
 * views, mode 1 uses one. Each constructor binds a BaseListViewHandler to this view.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListViewClickListener;
import unnamed.BaseListViewHandler;

abstract public class BaseListView extends BaseView implements AdapterView.OnItemClickListener
{

    public BaseAdapter adapter;
    public List dataList;
    public ListView listView;
    protected LinearLayout messageLayout;
    protected TextView primaryText;
    protected TextView secondaryText;
    protected boolean reloadData;
    /**
     * Values 0 and 1 select the message widgets in initView. Any other value leaves messageLayout
     * null, so showMessage and hideMessage do nothing.
     */
    private int layoutMode;
    protected Handler handler;
    protected View headerView;
    protected View footerView;

    public BaseListView(Context context)
    {
        super(context);
        dataList = new ArrayList();
        reloadData = true;
        layoutMode = 0;
        handler = new BaseListViewHandler(this);
    }

    public BaseListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        dataList = new ArrayList();
        reloadData = true;
        layoutMode = 0;
        handler = new BaseListViewHandler(this);
    }

    @Override
    public void initView()
    {
        View view = LayoutInflater.from(context).inflate(0x7f030078, null);
        addView(view, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        // The cast requires the layout's view with this id to be a PinnedHeaderListView.
        listView = (PinnedHeaderListView) view.findViewById(0x7f0b026c);
        layoutMode = computeLayoutMode();
        if (layoutMode == 0)
        {
            messageLayout = (LinearLayout)view.findViewById(0x7f0b0263);
            primaryText = (TextView)view.findViewById(0x7f0b026a);
            secondaryText = (TextView)view.findViewById(0x7f0b026b);
            view.findViewById(0x7f0b0264).setVisibility(View.GONE);
            view.findViewById(0x7f0b0269).setVisibility(View.VISIBLE);
        } else
        if (layoutMode == 1)
        {
            messageLayout = (LinearLayout)view.findViewById(0x7f0b0263);
            primaryText = (TextView)view.findViewById(0x7f0b0267);
            // Mode 1 has no secondary text, which is why showMessage checks it for null.
            secondaryText = null;
            view.findViewById(0x7f0b0264).setVisibility(View.VISIBLE);
            view.findViewById(0x7f0b0269).setVisibility(View.GONE);
        }
        listView.setOnItemClickListener(this);
        // Covers a setDataList(null) call made before initView.
        if (dataList == null)
            dataList = new ArrayList();
        adapter = createAdapter();
        headerView = createHeaderView();
        footerView = createFooterView();
        // Header and footer are added before setAdapter, because ListView on older Android
        // versions rejects a header added after an adapter is set.
        if (headerView != null)
            listView.addHeaderView(headerView);
        if (footerView != null)
            listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        view.findViewById(0x7f0b0266).setOnClickListener(new BaseListViewClickListener(this));
    }

    abstract public View createHeaderView();

    abstract public View createFooterView();

    public void onItemSelected(int i)
    {
    }

    public void hideMessage()
    {
        if (messageLayout != null)
            messageLayout.setVisibility(View.GONE);
    }

    public void showMessage(int i)
    {
        if (messageLayout != null)
        {
            // Both texts get the same string resource i.
            primaryText.setText(i);
            if (secondaryText != null)
                secondaryText.setText(i);
            if (!messageLayout.isShown())
                messageLayout.setVisibility(View.VISIBLE);
        }
    }

    abstract public void initContent();

    abstract public int computeLayoutMode();

    abstract public BaseAdapter createAdapter();

    public BaseAdapter getAdapter()
    {
        return adapter;
    }

    /**
     * Replaces both the field and the adapter shown by listView. listView is null until initView
     * runs, so call this only after that.
     */
    public void setAdapter(BaseAdapter adapter)
    {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public List getDataList()
    {
        return dataList;
    }

    public void setDataList(List list)
    {
        dataList = list;
    }

    public ListView getListView()
    {
        return listView;
    }

    /**
     * Only swaps the field; the new list gets no click listener or adapter from this call.
     */
    public void setListView(PinnedHeaderListView listView)
    {
        this.listView = listView;
    }

    public void setReloadData(boolean flag)
    {
        reloadData = flag;
    }


}
