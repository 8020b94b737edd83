/*
 * Provides a plugin row built only in code, with no attributes. setPluginIcon places a square icon
 * on the left and a fixed arrow drawable on the right of the title.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;

public class SettingItemPlugin extends SettingItemBase {

	public SettingItemPlugin(Context context) {
		super(context);
		inflate(getContext(), R.layout.setting_item_plugin, this);
		titleView = (TextView) findViewById(R.id.item_title);
		if (FontScaleConfig.getInstance().enabled) {
			applyTextSize();
		}
	}

	public void setPluginIcon(Drawable icon) {
		// The icon is sized to the full row height, so it is square whatever its intrinsic size.
		icon.setBounds(0, 0, itemHeight, itemHeight);
		Drawable arrow = getResources().getDrawable(2130838123);
		arrow.setBounds(0, 0, arrow.getIntrinsicWidth(),
				arrow.getIntrinsicHeight());
		// The right-hand arrow added here is what getArrowLeftMargin subtracts when computing the
		// arrow position.
		titleView.setCompoundDrawables(icon, null, arrow, null);
		titleView.setCompoundDrawablePadding(10);
	}

}
