/*
 * Provides a plain setting row: the title comes from the SettingItem styleable, and a separate
 * content view can be shown or hidden. The subclass SettingItemTextArrow reuses it and adds a
 * right drawable.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.Styleables;

public class SettingItemText extends SettingItemBase {

	public SettingItemText(Context context) {
		this(context, null);
	}

	public SettingItemText(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The title at index 0 is read before inflating, and the array is recycled at once.
		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SettingItem);
		String title = a.getString(0);
		a.recycle();

		inflate(getContext(), R.layout.setting_item_text, this);
		titleView = (TextView) findViewById(R.id.item_title);
		contentView = findViewById(R.id.offImg);

		// titleView is assigned first, so the scaled size applies to the inflated title.
		if (FontScaleConfig.getInstance().enabled) {
			applyTextSize();
		}

		titleView.setText(title);
	}

}
