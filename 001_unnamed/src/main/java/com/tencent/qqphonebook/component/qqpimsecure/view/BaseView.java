/*
 * Abstract LinearLayout base for screen views. It keeps the context and an inflater and declares
 * initView, onPrepareMenu and onActionItemClick for subclasses. refresh, onStart and onStop are
 * empty hooks that subclasses may override.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseUIActivity;

import unnamed.ActionPopupMenuItem;

abstract public class BaseView extends LinearLayout
{

    protected LayoutInflater inflater;
    public Context context;
    protected android.view.View.OnTouchListener touchListener;

    public BaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public BaseView(Context context)
    {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    abstract public void initView();

    public void refresh()
    {
    }

    public void onStart()
    {
    }

    public void onStop()
    {
    }

    abstract public boolean onPrepareMenu(Menu menu);

    /**
     * Only stores the listener and does not call super, so the framework never delivers touches to
     * it; subclasses must read touchListener themselves.
     */
    @Override
    public void setOnTouchListener(android.view.View.OnTouchListener listener)
    {
        touchListener = listener;
    }

    /**
     * Fails with ClassCastException if the view was created with a context that is not a
     * BaseUIActivity.
     */
    public BaseUIActivity getActivity()
    {
        return (BaseUIActivity)context;
    }

    abstract public boolean onActionItemClick(ActionPopupMenuItem item);

}
