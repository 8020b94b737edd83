/*
 * Section heading on a settings page. It inflates setting_item_title, takes only the primary text
 * attribute, and scales that text from a base size of 20 when the shared font setting is enabled
 * outside the layout editor.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.ResourceStyleables;
import unnamed.SettingItemListener;

/**
 * 设置页标题视图
 */
public class SettingItemTitle extends RelativeLayout implements
        SettingItemListener {
    
    protected TextView primaryTextView;
    protected View divider;

    protected FontScaleConfig fontConfig;
    
    public SettingItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                ResourceStyleables.SettingItem);
        // Index 0 of the shared SettingItem attributes, the same primary text slot that
        // SettingItemBase reads.
        String primaryText = array.getString(0);
        array.recycle();

        inflate(getContext(), R.layout.setting_item_title, this);
        primaryTextView = (TextView) findViewById(R.id.checked_text);
        divider = findViewById(R.id.divider);
        setPrimaryText(primaryText);
        if(isInEditMode()) {
        } else {
        	fontConfig = FontScaleConfig.getInstance();
        	if (FontScaleConfig.getInstance().enabled) {
        		onRefresh();
        	}
        }
    }
    
    public void setPrimaryText(CharSequence text) {
        primaryTextView.setText(text);
    }
    
    /**
     * Headings have no selection or secondary text, so this method and setSecondaryText do
     * nothing.
     */
    @Override
    public void onSelected() {
    }

    @Override
	public void onRefresh() {
		primaryTextView.setTextSize(fontConfig.scaleFont(20.0f));
	}

	public void setSecondaryText(CharSequence text) {
    }
}
