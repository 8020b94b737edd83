/*
 * A settings section header row. The constructor reads the title from index 0 of the SettingItem
 * styleable and inflates the section-title layout. It binds titleView and contentView, applies
 * scaled fonts when FontScaleConfig is enabled, and then shows the title.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontScaleConfig;
import unnamed.Styleables;

public class SettingItemTitle extends SettingItemBase
{
  public SettingItemTitle(Context context)
  {
    this(context, null);
  }

  public SettingItemTitle(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.SettingItem);
    String str = typedArray.getString(0);
    typedArray.recycle();
    View.inflate(getContext(), R.layout.setting_item_section_title, this);
    this.titleView = ((TextView) findViewById(R.id.item_title));
    this.contentView = findViewById(R.id.item_content);
    if (FontScaleConfig.getInstance().enabled)
      applyTextSize();
    this.titleView.setText(str);
  }

  @Override
  public void applyTextSize()
  {
    // Headers use an 18 sp base size, larger than the 16 sp of item titles, passed through the
    // inherited scaler.
    this.titleView.setTextSize(this.scaler.scaleFont(18.0F));
  }
}
