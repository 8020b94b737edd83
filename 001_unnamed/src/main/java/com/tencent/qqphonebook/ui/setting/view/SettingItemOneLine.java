/*
 * Single-line setting entry that only supplies the setting_item_oneline layout to SettingItemBase,
 * which does all the work.
 */
package com.tencent.qqphonebook.ui.setting.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqphonebook.R;

/**
 * 设置页单行设置项视图
 */
public class SettingItemOneLine extends SettingItemBase {

    public SettingItemOneLine(
            Context context,
            AttributeSet attrs) {
        super(context, attrs, R.layout.setting_item_oneline);
    }
    
}
