/*
 * Handles the first item of the popup that MoreMenuProvider builds: it filters the call log with
 * code 0, then hides the popup.
 */
package unnamed;

import android.view.View;

class FirstMenuItemListener
  implements View.OnClickListener
{
  final MoreMenuProvider provider;
  final ActionPopup menu;

  FirstMenuItemListener(MoreMenuProvider provider, ActionPopup menu)
  {
    this.provider = provider;
    this.menu = menu;
  }

  @Override
  public void onClick(View view)
  {
    this.provider.activity.filterCallLog(0);
    this.menu.hide();
  }
}
