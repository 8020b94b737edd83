/*
 * Handles a click by clearing missed calls, and also the system missed-call notification unless
 * the stored setting turns that off.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class ClearMissCallClickListener
  implements View.OnClickListener
{
  final TabDialActivity activity;

  public ClearMissCallClickListener(TabDialActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View v)
  {
    // The setting defaults to true, so when the key has never been stored both the calls and the
    // notification are cleared.
    if (ConfigManager.getInstance().getSettings().getBoolean("CLEAR_SYSTEM_MISS_CALL_NOTIFYCATION", true))
    {
      TabDialActivity.clearMissedCallsAndNotification(this.activity);
      return;
    }
    TabDialActivity.clearMissedCalls(this.activity);
  }
}
