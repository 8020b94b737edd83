/*
 * A preference row that holds only a title. The constructor passes an empty key, inflates the
 * layout, binds the title view and adds it at full width. The setters keep a copy of the text and
 * show it when the title view was found.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.BasePreferenceView;
import com.tencent.qqpimsecure.R;

public class TitlePreferenceView extends BasePreferenceView {
    protected TextView titleView;
    private CharSequence title = "";
    protected Context context;
    protected View rootView;

    public TitlePreferenceView(Context context) {
        super(context, "");
        this.context = context;
        this.rootView = inflateView();    
        bindViews(rootView);
        
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
        addView(rootView, params);
    }
    
    public View inflateView() {
        this.rootView = LayoutInflater.from(this.getContext()).inflate(2130903148, null, false);
        return rootView;
    }
    
    public void bindViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.title);
    }
    
    public void setTitle(CharSequence title, TextView titleView) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
    }
    
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            this.title = title;
            titleView.setText(title);
        }
    }
    
    /**
     * Every resID is resolved through getString, so it must name an existing string resource, or
     * getString throws.
     */
    public void setTitle(int resID) {
        if (titleView != null) {
            title = context.getString(resID);
            titleView.setText(title);
        }
    }
    
    public TextView getTitleView() {
        return titleView;
    }
}
