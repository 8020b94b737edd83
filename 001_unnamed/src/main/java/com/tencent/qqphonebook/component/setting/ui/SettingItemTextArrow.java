/*
 * Extends the plain text row by putting an arrow drawable at its intrinsic size on the right of
 * the title, once the parent constructor has set titleView.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.util.AttributeSet;

public class SettingItemTextArrow extends SettingItemText {

	public SettingItemTextArrow(Context context) {
		this(context, null);
	}

	public SettingItemTextArrow(Context context, AttributeSet attrs) {
		super(context, attrs);
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(2130838123), null);
	}
}
