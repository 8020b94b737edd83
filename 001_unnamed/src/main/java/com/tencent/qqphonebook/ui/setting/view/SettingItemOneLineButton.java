/*
 * Setting entry using the setting_item_oneline_button layout; beyond SettingItemBase, it only
 * exposes a click listener and a tag on the secondary text view.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qqphonebook.R;

/**
 * 设置页单行设置项视图，次要文本可点击
 */
public class SettingItemOneLineButton extends SettingItemBase {

    public SettingItemOneLineButton(
            Context context,
            AttributeSet attrs) {
        super(context, attrs, R.layout.setting_item_oneline_button);
        if(this.isInEditMode()){
        }
    }
    
    /**
     * Lets the secondary text take its own click listener, separate from the row's.
     */
    public void setSecondaryTvClickListner(View.OnClickListener onClickListener) {
        secondaryTextView.setOnClickListener(onClickListener);
    }
    
    public void setSecondaryTvTag(Object tag) {
        secondaryTextView.setTag(tag);
    }
}
