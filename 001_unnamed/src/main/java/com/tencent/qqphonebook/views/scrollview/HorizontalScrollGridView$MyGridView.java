package com.tencent.qqphonebook.views.scrollview;

import android.content.Context;
import android.widget.GridView;

public class HorizontalScrollGridView$MyGridView extends GridView {
    /**
     * Stored but not read in this class.
     */
    private final int rowCount;
    private final int columnCount;
    
    public HorizontalScrollGridView$MyGridView(Context context, int row, int column) {
        super(context);
        
        this.rowCount = row;
        this.columnCount = column;
        // 禁用边框阴影
        this.setFadingEdgeLength(0);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
    }
}
