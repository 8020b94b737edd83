/*
 * Shows one recipient as a single-line, ellipsized text chip inside RecipientEditorViewGroup. Its
 * selected and online flags choose the background, the text color and a trailing delete icon, and
 * every appearance change reapplies its layout params. The parent stores the chip's position
 * through setChildIndex.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;

public class RecipientItemView extends TextView
{
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    private int maxWidth;
    private int itemHeight;
    private boolean selected;
    private boolean online;
    private int childIndex;

    public RecipientItemView(Context context)
    {
        super(context);
        initialize();
    }

    public RecipientItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    /**
     * Dimensions are loaded first because setMaxWidth and updateAppearance read them; text wider
     * than 100dp is cut with an ellipsis at the end.
     */
    private void initialize()
    {
        loadDimensions();
        setTextSize(16F);
        setSingleLine();
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setMaxWidth(maxWidth);
        updateAppearance();
    }

    private void loadDimensions()
    {
        // paddingTop is not assigned here, so the top padding stays 0.
        paddingLeft = ActivityLauncher.dpToPx(getContext(), 10F);
        paddingRight = ActivityLauncher.dpToPx(getContext(), 10F);
        paddingBottom = ActivityLauncher.dpToPx(getContext(), 3F);
        marginLeft = ActivityLauncher.dpToPx(getContext(), 5F);
        marginTop = ActivityLauncher.dpToPx(getContext(), 5F);
        marginRight = ActivityLauncher.dpToPx(getContext(), 5F);
        marginBottom = ActivityLauncher.dpToPx(getContext(), 5F);
        maxWidth = ActivityLauncher.dpToPx(getContext(), 100F);
        itemHeight = ActivityLauncher.dpToPx(getContext(), 36F);
    }

    /**
     * Each call replaces the layout params with a new LinearLayout.LayoutParams (-2 is
     * WRAP_CONTENT, height 36dp), which the parent casts to; the margins set here are the ones the
     * parent's layout reads.
     */
    private void applyLayoutParams()
    {
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                -2, itemHeight);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
    }

    public void setItemSelected(boolean selected)
    {
        this.selected = selected;
        updateAppearance();
    }

    public void setOnlineStatus(boolean online)
    {
        this.online = online;
        updateAppearance();
    }

    /**
     * Selected chips get the pressed background, white text and a delete icon on the right;
     * unselected chips get the normal background, a color from resources and no icon. The online
     * flag picks between the two sets of backgrounds and colors.
     */
    private void updateAppearance()
    {
        if (selected)
        {
            setBackgroundResource(online ? R.drawable.bg_recipient_qxin_pressed : R.drawable.bg_recipient_sms_pressed);
            setTextColor(Color.WHITE);
            setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_recipient_delete, 0);
        }
        else
        {
            setBackgroundResource(online ? R.drawable.bg_recipient_qxin_normal : R.drawable.bg_recipient_sms_normal);
            setTextColor(getContext().getResources().getColor(
                    online ? R.color.text_color_compose_recipient_qxin_normal
                            : R.color.text_color_compose_recipient_sms_normal));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        applyLayoutParams();
    }

    public boolean isItemSelected()
    {
        return selected;
    }

    /**
     * Set by RecipientEditorViewGroup to the chip's position among its children.
     */
    public void setChildIndex(int index)
    {
        childIndex = index;
    }

    public int getChildIndex()
    {
        return childIndex;
    }
}
