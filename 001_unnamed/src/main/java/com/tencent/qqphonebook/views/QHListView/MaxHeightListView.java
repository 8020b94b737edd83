/*
 * Caps a ListView's height at a whole number of rows. onMeasure measures with an unspecified
 * height, works out one row's height from the result, and then reports the smaller of two values:
 * the full content height, or scale rows. updateScale, run from the constructors, sets scale to 7
 * rows when the default display is at least 800 pixels tall and to 5 otherwise.
 */
package com.tencent.qqphonebook.views.QHListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ListView;

import unnamed.AppContext;

public class MaxHeightListView extends ListView {

    float scale = 5f;
    public MaxHeightListView(Context context) {
        super(context);
        updateScale();
    }
  
    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        updateScale();
    }
  
    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        updateScale();
    }

    /**
     * Reads the default display height through the application context, not through the context
     * passed to the view.
     */
    private void updateScale(){
        WindowManager wm = (WindowManager)AppContext.getContext().getSystemService(AppContext.getContext().WINDOW_SERVICE);
        int winH = wm.getDefaultDisplay().getHeight();
        if(winH >= 800){
            scale = 7f;
        }else{
            scale = 5f;
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED 模式下 ListView 只按第一行的高度测量
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int listOriginal = getMeasuredHeight();
        int listPaddingTop = getListPaddingTop();
        int listPaddingBottom = getListPaddingBottom();
        int row1Height = listOriginal - (listPaddingTop + listPaddingBottom + getVerticalFadingEdgeLength() * 2);
        // Example: with padding 4 and 4, a row of 40 and 3 items, this gives 128, which is below 5
        // × 40 = 200, so 128 is used. With 10 items it gives 408, so the height becomes 200, and
        // that capped height leaves the padding out.
        int listTotal = listPaddingTop + (row1Height * getCount()) + listPaddingBottom;
        if (listTotal < scale * row1Height) {
            setMeasuredDimension(getMeasuredWidth(), listTotal);
        } else {
            setMeasuredDimension(getMeasuredWidth(), row1Height * (int) scale);
        }
    }

}
