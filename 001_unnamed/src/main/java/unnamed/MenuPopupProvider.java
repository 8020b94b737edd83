/*
 * Supplies a popup for the dial activity built from a resource alone, with no items or listeners
 * added, unlike MoreMenuProvider.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class MenuPopupProvider extends PopupMenuClickListener
{
  TabDialActivity activity;

  public MenuPopupProvider(TabDialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  protected ActionPopup createPopup()
  {
    ActionPopup popup = new ActionPopup(this.activity, 2130837646);
    this.activity.getResources();
    return popup;
  }
}
