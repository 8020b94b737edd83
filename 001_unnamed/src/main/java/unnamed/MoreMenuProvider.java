package unnamed;

import android.content.res.Resources;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

/**
 * Builds the popup with the two call log filter items.
 */
public class MoreMenuProvider extends PopupMenuClickListener
{
  TabDialActivity activity;

  public MoreMenuProvider(TabDialActivity paramTabDialActivity)
  {
    this.activity = paramTabDialActivity;
  }

  @Override
  protected ActionPopup createPopup()
  {
    ActionPopup localActionPopup = new ActionPopup(this.activity, 2130837647);
    // Dismissing by outside touch also goes through here, so the indicator collapses on every
    // close path.
    localActionPopup.setOnDismissListener(new MenuDismissListener(this));
    Resources localResources = this.activity.getResources();
    // The item ids 0 and 1 match the order the items are added.
    localActionPopup.addItem(0, localResources.getString(2131167066), localResources.getDrawable(2130838342), new FirstMenuItemListener(this, localActionPopup));
    localActionPopup.addItem(1, localResources.getString(2131167067), localResources.getDrawable(2130838203), new SecondMenuItemListener(this, localActionPopup));
    return localActionPopup;
  }

  @Override
  protected void onPopupHidden()
  {
    // The indicator follows the popup: collapsed when hidden, expanded when shown.
    this.activity.menuIndicator.setCollapsed(true);
  }

  @Override
  protected void onPopupShown()
  {
    this.activity.menuIndicator.setCollapsed(false);
  }
}
