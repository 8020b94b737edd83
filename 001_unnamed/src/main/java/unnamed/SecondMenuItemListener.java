/*
 * Handles the second item of MoreMenuProvider's popup: it filters the call log with code 3,
 * records the choice as a report event, then hides the popup.
 */
package unnamed;

import android.view.View;

import java.util.Date;

class SecondMenuItemListener
  implements View.OnClickListener
{
  final MoreMenuProvider provider;
  final ActionPopup menu;

  SecondMenuItemListener(MoreMenuProvider moreMenuProvider, ActionPopup actionPopup)
  {
    this.provider = moreMenuProvider;
    this.menu = actionPopup;
  }

  @Override
  public void onClick(View view)
  {
    this.provider.activity.filterCallLog(3);
    ReportSettings.getInstance().recordEvent(10058, ReportKey.SELECT_MISSED_CALL_LIST, 1, new Date().getTime(), false);
    this.menu.hide();
  }
}
