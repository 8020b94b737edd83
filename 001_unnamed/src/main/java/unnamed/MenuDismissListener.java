/*
 * Collapses the menu indicator of the provider's activity whenever the popup window is dismissed.
 */
package unnamed;

import android.widget.PopupWindow;

class MenuDismissListener
  implements PopupWindow.OnDismissListener
{
  final MoreMenuProvider provider;

  MenuDismissListener(MoreMenuProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public void onDismiss()
  {
    this.provider.activity.menuIndicator.setCollapsed(true);
  }
}
