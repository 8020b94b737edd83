/*
 * Two-line setting entry that only supplies the setting_item_twoline layout to SettingItemBase.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqphonebook.R;

/**
 * 设置页双行设置项视图
 */
public class SettingItemTwoLine extends SettingItemBase {

    public SettingItemTwoLine(
            Context context,
            AttributeSet attrs) {
        super(context, attrs, R.layout.setting_item_twoline);
    }
    
}
