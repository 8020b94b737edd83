/*
 * Renders one recipient as a single-line text chip, cut off with an ellipsis at the end, whose
 * look follows two flags: selected and online. Both setters go through updateAppearance. It picks
 * one of four backgrounds, switches the text color and the right-hand delete icon on selection,
 * and then reapplies fixed LinearLayout params, padding and centered gravity.
 */
package com.tencent.qqphonebook.views.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.ActivityLauncher;

public class RecipientItemView extends TextView {
    private boolean selected;
    private boolean online;
    /**
     * Stored for callers; nothing in this class reads it.
     */
    private int childIndex;
    private int paddingLeft;
    /**
     * Never assigned, so the top padding is 0.
     */
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int maxWidth;
    private int itemHeight;
    
    public RecipientItemView(Context context) {
        super(context);
        init();
    }
    
    public RecipientItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        // Must run first: setMaxWidth and updateAppearance read the dimensions it fills, which
        // would otherwise be 0.
        loadDimensions();
        setTextSize(16.0f);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // Caps the chip at 100 dp; longer names end in an ellipsis.
        setMaxWidth(maxWidth);
        updateAppearance();
    }
    
    private void loadDimensions() {
        paddingLeft = ActivityLauncher.dpToPx(getContext(), 10.0f);
        paddingRight = ActivityLauncher.dpToPx(getContext(), 10.0f);
        paddingBottom = ActivityLauncher.dpToPx(getContext(), 3.0f);
        
        marginLeft = ActivityLauncher.dpToPx(getContext(), 5.0f);
        marginTop = ActivityLauncher.dpToPx(getContext(), 5.0f);
        marginRight = ActivityLauncher.dpToPx(getContext(), 5.0f);
        marginBottom = ActivityLauncher.dpToPx(getContext(), 5.0f);
        
        maxWidth = ActivityLauncher.dpToPx(getContext(), 100.0f);
        itemHeight = ActivityLauncher.dpToPx(getContext(), 36.0f);
    }
    
    private void applyLayoutParams() {
        // Height is fixed at 36 dp while width wraps the text, with 5 dp margins on every side.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, itemHeight);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
    }
    
    public void setItemSelected(boolean selected) {
        this.selected = selected;
        updateAppearance();
    }
    
    public void setOnlineStatus(boolean online) {
        this.online = online;
        updateAppearance();
    }
    
    private void updateAppearance() {
        // Selected chips have white text and a delete icon at the right end; unselected chips use
        // an online or offline text color and no icon.
        if (selected) {
            setBackgroundResource(online ? R.drawable.recipient_item_online_selected
                    : R.drawable.recipient_item_offline_selected);
            setTextColor(Color.WHITE);
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_ic_contact_delete, 0);
        } else {
            setBackgroundResource(online ? R.drawable.recipient_item_online_normal
                    : R.drawable.recipient_item_offline_normal);
            setTextColor(getContext()
                    .getResources()
                    .getColor(online ? R.color.recipient_text_online : R.color.recipient_text_offline));
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Runs on every state change, so any layout params set from outside are replaced by these.
        applyLayoutParams();
    }
    
    public boolean isItemSelected() {
        return selected;
    }
    
    public void setChildIndex(int index) {
        childIndex = index;
    }
    
    public int getChildIndex() {
        return childIndex;
    }
}
