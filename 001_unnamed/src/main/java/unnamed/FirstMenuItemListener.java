package unnamed;

import android.view.View;

/**
 * Applies call log filter 0, then closes the menu.
 */
class FirstMenuItemListener
  implements View.OnClickListener
{
  final MoreMenuProvider provider;
  final ActionPopup menu;

  FirstMenuItemListener(MoreMenuProvider paramMoreMenuProvider, ActionPopup paramActionPopup)
  {
    this.provider = paramMoreMenuProvider;
    this.menu = paramActionPopup;
  }

  @Override
  public void onClick(View paramView)
  {
    this.provider.activity.filterCallLog(0);
    this.menu.hide();
  }
}
