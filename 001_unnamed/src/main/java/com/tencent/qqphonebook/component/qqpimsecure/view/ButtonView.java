/*
 * Button-like layout that reads a style number (default 2) and a label from XML attributes. It
 * inflates a frame holding two TextViews that both show the label, and colors them and the
 * background by style. As a touch listener on itself, it switches both texts to pressed colors on
 * touch down and back to the style's colors on release, cancel or outside.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActivityLauncher;
import unnamed.ResourceStyleables;

public class ButtonView extends LinearLayout implements android.view.View.OnTouchListener
{

    private Context context;
    /**
     * Kept so onTouch can restore this style's resting colors.
     */
    private int style;
    private TextView firstText;
    private TextView secondText;

    public ButtonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnTouchListener(this);
        this.context = context;
        // Attribute index 0 holds the style (2 when absent) and index 1 holds the label text.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceStyleables.ButtonView);
        int i = ta.getInteger(0, 2);
        String s = ta.getString(1);
        style = i;
        initLayout(i);
        if (s != null)
            setText(s);
    }

    private void initLayout(int i)
    {
        // 80 dp converted to pixels for the current screen density.
        setMinimumWidth(ActivityLauncher.dpToPx(context, 80F));
        FrameLayout frame = (FrameLayout)LayoutInflater.from(context).inflate(0x7f03002e, null);
        firstText = (TextView)frame.findViewById(0x7f0b00bf);
        secondText = (TextView)frame.findViewById(0x7f0b00be);
        // Styles 1 and 2 set a background and two text colors. Any other value keeps the inflated
        // text colors and sets no background.
        switch (i)
        {
        default:
            break;

        case 1:
            setBackgroundResource(0x7f02010f);
            firstText.setTextColor(getResources().getColor(0x7f090045));
            secondText.setTextColor(getResources().getColor(0x7f090046));
            break;

        case 2:
            setBackgroundResource(0x7f020110);
            firstText.setTextColor(getResources().getColor(0x7f090043));
            secondText.setTextColor(getResources().getColor(0x7f090044));
            break;
        }
        addView(frame, new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Looks both TextViews up again by id in this view and writes the same string to each; null
     * leaves the labels unchanged.
     */
    public void setText(String text)
    {
        if (text != null)
        {
            TextView firstView = (TextView)findViewById(0x7f0b00bf);
            TextView secondView = (TextView)findViewById(0x7f0b00be);
            firstView.setText(text);
            secondView.setText(text);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // DOWN uses the pressed colors. UP, CANCEL and OUTSIDE restore the style's resting colors.
        switch (event.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            firstText.setTextColor(getResources().getColor(0x7f090047));
            secondText.setTextColor(getResources().getColor(0x7f090048));
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_OUTSIDE:
            // With a style other than 1 or 2, release leaves the pressed colors in place.
            switch (style)
            {
            case 1:
                firstText.setTextColor(getResources().getColor(0x7f090045));
                secondText.setTextColor(getResources().getColor(0x7f090046));
                break;

            case 2:
                firstText.setTextColor(getResources().getColor(0x7f090043));
                secondText.setTextColor(getResources().getColor(0x7f090044));
                break;
            }
            break;
        }
        // False means the touch is not consumed, so click handling on this view still runs.
        return false;
    }
}
