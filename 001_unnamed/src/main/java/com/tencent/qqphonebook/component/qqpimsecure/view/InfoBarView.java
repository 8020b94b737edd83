/*
 * Builds a horizontal info strip by drawing a background, adding an inner horizontal container
 * with a small left margin, and inflating a shared layout into it. Callers then replace the text
 * of the one TextView it holds through setCommonText. All children are created in the constructor,
 * so the setters work as soon as construction returns.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

public class InfoBarView extends LinearLayout {
    private Context context = null;

    private TextView commonTextView = null;

    private LinearLayout container = null;

    public InfoBarView(Context context, int infoBarType) {
        super(context);

        // Must be assigned before initView runs, because dipToPx reads this field to size the left
        // margin.
        this.context = context;
        initView(context, infoBarType);
    }

    private void initView(Context context, int infoBarType) {
        setBackgroundResource(R.drawable.info_bar_bg);

        container = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layoutParams.leftMargin = dipToPx(this.context, 5);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, layoutParams);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflateContent(inflater);
    }

    private void inflateContent(LayoutInflater inflater) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.weight = 1;

        View view = inflater.inflate(R.layout.info_bar_comm, null);
        container.addView(view, layoutParams);

        // The lookup runs only after the inflated view is added, because findViewById searches
        // this view's children. If the id is absent, the field stays null and both setters do
        // nothing.
        commonTextView = (TextView) findViewById(R.id.id_info_bar_common);
    }

    private static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 5 dip at density 1.5 gives 7.5 +
        // 0.5 = 8 px.
        return (int) (dip * density + 0.5f);
    }

    public void setCommonText(String text) {
        if (commonTextView != null) {
            commonTextView.setText(text);
        }
    }

    /**
     * The int is a string resource id, as TextView.setText(int) expects, not a number to display.
     */
    public void setCommonText(int text) {
        if (commonTextView != null) {
            commonTextView.setText(text);
        }
    }
}
