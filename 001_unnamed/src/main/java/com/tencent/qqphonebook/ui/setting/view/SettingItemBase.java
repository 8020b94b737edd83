/*
 * Base for one-row setting entries. A subclass passes a layout that must contain checked_text,
 * secondary_text and divider views, and this class wires them to styled attributes, a check mark,
 * an optional arrow and font scaling. Attributes are read before inflation and applied after it.
 * The primary text, background and font settings are skipped in the layout editor. The secondary
 * text and the arrow are placed horizontally from the measured width of the primary text, so they
 * are realigned whenever that text or its size changes. Check changes go to an optional
 * SwitchChangeListener.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.ResourceStyleables;
import unnamed.SettingItemListener;
import unnamed.SwitchChangeListener;
import unnamed.ThemeResources;

public class SettingItemBase extends RelativeLayout implements Checkable, SettingItemListener {
    
    /**
     * Comes from styled attribute index 5; when set, the secondary text is filled in and kept
     * aligned after the primary text.
     */
    protected boolean secondaryVisible;
    protected boolean showRightCheck;
    
    protected CheckedTextView checkedText;
    protected TextView secondaryTextView;
    protected View divider;
    
    protected Drawable leftDrawable;
    protected Drawable rightDrawable;
    protected CharSequence primaryText;
    protected CharSequence secondaryText;
    protected Drawable checkMarkDrawable;
    
    private ImageView arrowImage;
    
    protected SwitchChangeListener checkStateChangeListener;

    protected FontScaleConfig fontConfig;
    
    public SettingItemBase(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // Must run before inflation, so the fields it fills are ready when the views are set up
        // below.
        readAttributes(context, attrs);
        
        inflate(getContext(), layoutId , this);
        
        checkedText = (CheckedTextView) findViewById(R.id.checked_text);
        secondaryTextView = (TextView) findViewById(R.id.secondary_text);

        divider = findViewById(R.id.divider);
        
        setGravity(Gravity.CENTER_VERTICAL);
        
        if (secondaryVisible) {
            setSecondaryText(secondaryText);
        }
        if (showRightCheck) {
            checkedText.setCheckMarkDrawable(checkMarkDrawable);
        }
        checkedText.setCompoundDrawablesWithIntrinsicBounds(
                leftDrawable, null, rightDrawable, null);
        
        if (!this.isInEditMode()) {
            setPrimaryText(primaryText);
            
            setBackgroundDrawable(ThemeResources.getThemeDrawable(
                    context,
                    R.attr.setting_item_background));
            // Sizes are rescaled only when the shared FontScaleConfig is enabled; otherwise the
            // layout's own sizes stand.
            fontConfig = FontScaleConfig.getInstance();
            if (FontScaleConfig.getInstance().enabled) {
                onRefresh();
            }
        }
    }
    
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                ResourceStyleables.SettingItem);
        
        // Indices into ResourceStyleables.SettingItem: 0 primary text, 1 secondary text, 2 left
        // and 3 right drawables, 4 check mark, 5 and 6 the two flags, which are both false when
        // absent.
        primaryText = array.getString(0);
        secondaryText = array.getString(1);
        leftDrawable = array.getDrawable(2);
        rightDrawable = array.getDrawable(3);
        secondaryVisible = array.getBoolean(5, false);
        showRightCheck = array.getBoolean(6, false);
        checkMarkDrawable = array.getDrawable(4);
        
        // Releases the TypedArray; nothing may be read from it afterwards.
        array.recycle();
    }
    
    protected int getPrimaryTextAvailableWidth() {
        // A zero spec is UNSPECIFIED on both axes, so this gives the text's natural width. The
        // right compound drawable's bounds width and the width of its padding Rect are then
        // subtracted; for example, 300 measured minus a 40-pixel drawable with no padding gives
        // 260.
        checkedText.measure(0, 0);
        int primaryTextWidth = checkedText.getMeasuredWidth();
        Drawable[] compoundDrawables = checkedText
                .getCompoundDrawables();
        int drawablesWidth = 0;
        if (compoundDrawables[2] != null) {
            Rect r = new Rect();
            compoundDrawables[2].getPadding(r);
            drawablesWidth = compoundDrawables[2].getBounds().width()
                    + r.width();
        }
        return primaryTextWidth - drawablesWidth;
    }

    public void hideDivider() {
        divider.setVisibility(INVISIBLE);
    }

    /**
     * 移除箭头
     */
    public void removeArrow() {
        // Clearing the field makes the next showArrow build a fresh ImageView.
        removeView(arrowImage);
        arrowImage = null;
    }
    
    public void setPrimaryText(CharSequence text) {
        primaryText = text;
        checkedText.setText(primaryText);
        if (secondaryVisible) {
            // The primary text's width changes with the text, so the secondary text's left margin
            // is recomputed.
            alignSecondaryText();
        }
    }

    private void alignSecondaryText() {
        LayoutParams params = (LayoutParams) secondaryTextView.getLayoutParams();
        // The params are null when the secondary view has none yet, and then nothing is moved.
        if (params != null) {
            // The left margin is the primary text width plus the ITEM_TYPE_SECONDARY constant.
            params.leftMargin = getPrimaryTextAvailableWidth() + ITEM_TYPE_SECONDARY;
            secondaryTextView.setLayoutParams(params);
        }
    }
    
    public void setSecondaryText(CharSequence text) {
        secondaryText = text;
        secondaryTextView.setText(secondaryText);
    }
    
    public void setSecondaryTextColor(int color) {
        secondaryTextView.setTextColor(color);
    }
    
    @Override
    public void onSelected() {
        divider.setVisibility(VISIBLE);
    }
    
    public void showArrow() {
        // Created once and reused; if the arrow is already attached, only its layout params are
        // replaced, so repeated calls never add it twice.
        if (arrowImage == null) {
            arrowImage = new ImageView(getContext());
            arrowImage.setImageResource(R.drawable.switchbutton_on_right);
        }
        LayoutParams indParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        indParams.topMargin = ITEM_TYPE_PRIMARY;
        indParams.leftMargin = getPrimaryTextAvailableWidth();
        
        if (arrowImage.getParent() == null) {
            addView(arrowImage, indParams);
        } else {
            arrowImage.setLayoutParams(indParams);
        }
    }

	@Override
	public void onRefresh() {
		 // 17 and 13 are the base sizes of the primary and secondary text before scaling; a new
		 // size changes the primary width, hence the realignment.
		 checkedText.setTextSize(fontConfig.scaleFont(17.0f));
	     secondaryTextView.setTextSize(fontConfig.scaleFont(13.0f));
	     if (secondaryVisible) {
	         alignSecondaryText();
	     }
	}
    
    @Override
    public void setChecked(boolean checked) {
        // Notifies only on an actual change, whereas toggle always notifies.
        if (checked != checkedText.isChecked()) {
            checkedText.setChecked(checked);
            if (checkStateChangeListener != null) {
                checkStateChangeListener
                        .onSwitchChanged(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checkedText.isChecked();
    }

    @Override
    public void toggle() {
        checkedText.toggle();
        if (checkStateChangeListener != null) {
            checkStateChangeListener
                    .onSwitchChanged(checkedText.isChecked());
        }
    }
    
    public void setCheckStateChangeListener(SwitchChangeListener listener) {
        checkStateChangeListener = listener;
    }
    
    public void setCompoundDrawablesWithIntrinsicBounds(
            Drawable left, Drawable top, Drawable right, Drawable bottom) {
        checkedText.setCompoundDrawablesWithIntrinsicBounds(
                left, top, right, bottom);
    }
    
    public void setShowRightCheck(boolean showRightCheck, Drawable checkMarkDrawabled) {
        this.showRightCheck = showRightCheck;
        // Turning the check off also drops the stored drawable, so it must be passed again to turn
        // the check back on.
        if (this.showRightCheck) {
            this.checkMarkDrawable = checkMarkDrawabled;
        } else {
            this.checkMarkDrawable = null;
        }
        checkedText.setCheckMarkDrawable(this.checkMarkDrawable);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Passed down so that both text views also draw their disabled state.
        super.setEnabled(enabled);
        checkedText.setEnabled(enabled);
        secondaryTextView.setEnabled(enabled);
    }

}
