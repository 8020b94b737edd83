/*
 * Preference row whose check state is drawn by one of three CheckBoxViews, chosen by the mode
 * passed in, with the others hidden. The row toggles its own state: each accepted
 * setTitleAndSummary call flips checked and simulates a click on the chosen view. Because both
 * flags start false, they flip together.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CheckBoxPreferenceView
  extends PreferenceView
{
  private CheckBoxView viewMode0;
  private CheckBoxView viewMode1;
  private CheckBoxView viewMode2;
  private int mode = 0;
  private boolean checked;
  /**
   * Once setOnCheckedNoClick has been called, a checked row ignores further toggles, so it can be
   * turned on here but not off. A disabled row ignores toggles as well.
   */
  private boolean checkedNoClick = false;
  private CheckBoxView selectedView;
  
  public CheckBoxPreferenceView(Context context, CharSequence text, int mode)
  {
    super(context, text);
    this.mode = mode;
    if (this.mode == 0)
    {
      this.viewMode0.setVisibility(View.VISIBLE);
      this.viewMode1.setVisibility(View.GONE);
      this.viewMode2.setVisibility(View.GONE);
      this.selectedView = this.viewMode0;
    }
    else if (this.mode == 1)
    {
      this.viewMode1.setVisibility(View.VISIBLE);
      this.viewMode0.setVisibility(View.GONE);
      this.selectedView = this.viewMode1;
    }
    else if (this.mode == 2)
    {
      this.viewMode2.setVisibility(View.VISIBLE);
      this.viewMode0.setVisibility(View.GONE);
      this.viewMode1.setVisibility(View.GONE);
      this.selectedView = this.viewMode2;
    }
    // The CheckBoxViews are never clickable themselves, so taps change their state only through
    // setTitleAndSummary.
    this.viewMode0.setClickable(false);
    this.viewMode1.setClickable(false);
    this.selectedView.setClickable(false);
  }
  
  @Override
  public View createView()
  {
    // The inflated layout must contain the three ids that bindViews looks up.
    return LayoutInflater.from(getContext()).inflate(2130903193, null, false);
  }
  
  @Override
  public void bindViews(View view)
  {
    super.bindViews(view);
    this.viewMode0 = ((CheckBoxView)view.findViewById(2131428057));
    this.viewMode1 = ((CheckBoxView)view.findViewById(2131428058));
    this.viewMode2 = ((CheckBoxView)view.findViewById(2131428059));
    this.viewMode0.setClickable(false);
    this.viewMode1.setClickable(false);
    this.viewMode2.setClickable(false);
  }
  
  @Override
  public void setTitleAndSummary(int title, int summary)
  {
    if ((!isEnabled()) || ((this.checkedNoClick) && (isChecked()))) {
      return;
    }
    super.setTitleAndSummary(title, summary);
    this.checked = (!this.checked);
    this.selectedView.onClick(this.selectedView);
  }
  
  public void setOnCheckedNoClick()
  {
    this.checkedNoClick = true;
  }
  
  public boolean isChecked()
  {
    return this.checked;
  }
  
  public CheckBoxView getSelectedView()
  {
    return this.selectedView;
  }
}
