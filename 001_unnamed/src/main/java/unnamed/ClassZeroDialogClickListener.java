/*
 * Handles the two dialog buttons. Positive marks the dialog as shown, calls accessOpenUriIfNeeded,
 * then finishes the activity. Negative only finishes it. Any other button value is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.ClassZeroActivity;

public class ClassZeroDialogClickListener
  implements DialogInterface.OnClickListener
{
  final ClassZeroActivity activity;
  
  public ClassZeroDialogClickListener(ClassZeroActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (DialogInterface.BUTTON_POSITIVE == which)
    {
      ClassZeroActivity.setDialogShown(this.activity, true);
      ClassZeroActivity.accessOpenUriIfNeeded(this.activity);
      this.activity.finish();
      return;
    }
    if (DialogInterface.BUTTON_NEGATIVE == which)
      this.activity.finish();
  }
}
