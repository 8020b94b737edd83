/*
 * Builds a horizontal info strip: this layout gets a background and holds one container with a
 * small left margin, and that container holds an inflated layout whose commonText view is later
 * filled by the setCommonText methods. The text view is looked up only after the content is
 * inflated, so the setters have nothing to write to until the constructor has run init.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tencent.qqphonebook.R;

public class InfoBarView extends LinearLayout
{
    private TextView textView         = null;
    private LinearLayout container    = null;
    private Context context;
    
    public InfoBarView(Context context, int sdkVersion)
    {
        super(context);
        this.context = context;
        init(context, sdkVersion);
    }
    
    private void init(Context context, int sdkVersion)
    {
        setBackgroundResource(2130838302);
        
        container = new LinearLayout(context);
        LayoutParams layoutParams1 = new LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        layoutParams1.leftMargin = dpToPx(this.context, 5);

        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, layoutParams1);
        inflateContent(LayoutInflater.from(context));
    }
    
    private void inflateContent(LayoutInflater inflater)
    {
        LayoutParams layoutParams1 = new LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.weight = 1;

        View commonTipView = inflater.inflate(2130903074, null);
        container.addView(commonTipView, layoutParams1);
        
        // findViewById searches this view's whole tree, so it reaches the text view inside the
        // layout just added to the container; if that layout has no such id, textView stays null
        // and both setters silently do nothing.
        textView = (TextView)findViewById(R.id.commonText);
    }
    
    private static int dpToPx(Context context, float dp) 
    {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 1.5 and 5 dp give
        // 7.5 + 0.5 = 8.0, so 8 pixels; density 2 gives 10.5, cut to 10.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    
    public void setCommonText(String text)
    {
        if(textView != null)
            textView.setText(text);
    }
    
    public void setCommonText(int textId)
    {
        if(textView != null)
            textView.setText(textId);
    }

}
