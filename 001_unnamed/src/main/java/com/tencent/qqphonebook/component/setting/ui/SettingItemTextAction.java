/*
 * Provides a setting row with a title and a summary line, both read from the SettingItem styleable
 * at indexes 0 and 1. It overrides applyTextSize so both lines scale together.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.Styleables;

public class SettingItemTextAction extends SettingItemBase {
	protected TextView subtitleView;

	public SettingItemTextAction(Context context) {
		this(context, null);
	}

	public SettingItemTextAction(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, Styleables.SettingItem);
		String title = a.getString(0);
		String summary = a.getString(1);
		a.recycle();

		inflate(getContext(), 2130903287, this);
		titleView = (TextView) findViewById(R.id.action);
		subtitleView = (TextView) findViewById(R.id.detail);
		// In this row, contentView is the view with the checkBox id, so showContent and
		// hideContent toggle it.
		contentView = findViewById(R.id.checkBox);

		if (FontScaleConfig.getInstance().enabled) {
			applyTextSize();
		}

		titleView.setText(title);
		subtitleView.setText(summary);

	}

	/**
	 * 特别重载了此处，使两个TextView的大小能一致
	 */
	@Override
	public void applyTextSize() {
		// Both lines use the same scaled base size of 16, so the summary matches the title.
		titleView.setTextSize(scaler.scaleFont(16.0F));
		subtitleView.setTextSize(scaler.scaleFont(16.0F));
	}

}
