/*
 * On the positive button, stores true under the PRIVATE_MSG_HAS_RESTROE setting and records a
 * GiveUp_import_PrivateMsg_From_SD report event with the current time in milliseconds; other
 * buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

final class PrivateMsgRestoreClick
  implements DialogInterface.OnClickListener
{
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      ConfigManager.getInstance().getSettings().putBoolean("PRIVATE_MSG_HAS_RESTROE", true);
      ReportSettings.getInstance().recordEvent(10484, ReportKey.GiveUp_import_PrivateMsg_From_SD, 1, new Date().getTime(), false);
    }
  }
}
