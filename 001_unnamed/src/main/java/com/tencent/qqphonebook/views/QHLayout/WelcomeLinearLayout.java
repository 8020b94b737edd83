package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;

/**
 * The welcome page of the contact search page, shown in place of an empty IM friends' list.
 */
public class WelcomeLinearLayout extends LinearLayout {

    public WelcomeLinearLayout(Context context) {
        super(context);
    }

    public WelcomeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the welcome picture in the page; called once, when the page first shows. */
    public void init() {
        ImageView image = new ImageView(getContext());
        image.setBackgroundResource(R.drawable.layout_background);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
