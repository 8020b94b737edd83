/*
 * When the dialog's positive button is pressed, opens the lock password setting screen in private
 * space mode, adding the new-task flag when the caller asked for it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;

final class PrivateSpaceDialogClick implements DialogInterface.OnClickListener
{
  final Context context;
  /**
   * newTask holds the constructor's fromHiddenTab argument.
   */
  final boolean newTask;

  PrivateSpaceDialogClick(Context context, boolean fromHiddenTab)
  {
    this.context = context;
    this.newTask = fromHiddenTab;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // -1 is the positive button
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      Intent intent = new Intent(context, LockPasswordSettingActivity.class);
      intent.putExtra("PRIVATE_SPACE_MODE", true);
      // setFlags replaces any flags on the intent with only FLAG_ACTIVITY_NEW_TASK, which Android
      // needs when an activity is started from a context that is not an activity.
      if (newTask) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }
  }
}
