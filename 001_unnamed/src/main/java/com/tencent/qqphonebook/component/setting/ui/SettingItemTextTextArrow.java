/*
 * A settings row that shows a title carrying a trailing arrow drawable, and a secondary text
 * placed to the right of that arrow. The constructor reads the title and secondary text from
 * indexes 0 and 1 of the SettingItem styleable. It then inflates its layout, binds the inherited
 * titleView and contentView plus subText, and sets both texts. Every title change and every font
 * rescale recomputes the subtext's left margin from getArrowLeftMargin plus a fixed gap.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.AppUtils;
import unnamed.ActivityLauncher;
import unnamed.FontScaleConfig;
import unnamed.Styleables;

public class SettingItemTextTextArrow extends SettingItemBase
{
  /**
   * Fixed gap between the arrow and the subtext, computed once when the class loads, from 10 dp
   * with the application context.
   */
  private static final int subTextMargin = ActivityLauncher.dpToPx(AppUtils.context, 10.0F);
  protected TextView subText;

  public SettingItemTextTextArrow(Context context)
  {
    this(context, null);
  }

  public SettingItemTextTextArrow(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.SettingItem);
    String titleText = typedArray.getString(0);
    String secondaryText = typedArray.getString(1);
    // Both strings are copied out before recycling, because the TypedArray must not be read after
    // recycle.
    typedArray.recycle();
    View.inflate(getContext(), R.layout.setting_item_text_text_arrow, this);
    this.titleView = ((TextView) findViewById(R.id.item_title));
    this.subText = ((TextView) findViewById(R.id.item_subtext));
    this.contentView = findViewById(R.id.item_content);
    // Scaling runs after the views are bound and before any text is set; applyTextSize also
    // refreshes the subtext margin.
    if (FontScaleConfig.getInstance().enabled)
      applyTextSize();
    setText(titleText);
    this.subText.setText(secondaryText);
    this.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2130838123), null);
  }
  
  @Override
  public void setText(CharSequence text)
  {
    super.setText(text);
    // The margin is recomputed after every title update so the subtext follows whatever offset
    // getArrowLeftMargin reports for the new title.
    updateSubTextMargin();
  }

  private void updateSubTextMargin()
  {
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.subText.getLayoutParams();
    // If the subtext has no layout params yet, no margin is written.
    if (layoutParams != null)
      layoutParams.leftMargin = (getArrowLeftMargin() + subTextMargin);
    this.subText.setLayoutParams(layoutParams);
  }

  @Override
  public void applyTextSize()
  {
    this.titleView.setTextSize(this.scaler.scaleFont(16.0F));
    this.subText.setTextSize(this.scaler.scaleFont(14.0F));
    updateSubTextMargin();
  }

  public void setSubText(CharSequence text)
  {
    this.subText.setText(text);
  }
}
