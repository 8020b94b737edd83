/*
 * Builds the dial activity's popup with two call log filter items and keeps the menu indicator in
 * step with it: expanded while shown, collapsed when hidden.
 */
package unnamed;

import android.content.res.Resources;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class MoreMenuProvider extends PopupMenuClickListener
{
  TabDialActivity activity;

  public MoreMenuProvider(TabDialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected ActionPopup createPopup()
  {
    ActionPopup popup = new ActionPopup(this.activity, 2130837647);
    // Both this listener and onPopupHidden collapse the indicator, so it ends up collapsed
    // whichever path reports the close.
    popup.setOnDismissListener(new MenuDismissListener(this));
    Resources resources = this.activity.getResources();
    // Each item listener receives the popup so it can hide it after filtering.
    popup.addItem(0, resources.getString(2131167066), resources.getDrawable(2130838342), new FirstMenuItemListener(this, popup));
    popup.addItem(1, resources.getString(2131167067), resources.getDrawable(2130838203), new SecondMenuItemListener(this, popup));
    return popup;
  }

  @Override
  protected void onPopupHidden()
  {
    this.activity.menuIndicator.setCollapsed(true);
  }

  @Override
  protected void onPopupShown()
  {
    this.activity.menuIndicator.setCollapsed(false);
  }
}
