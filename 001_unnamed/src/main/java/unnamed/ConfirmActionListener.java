/*
 * Runs confirmAction on the positive button only; other buttons skip it. The action runs on the
 * thread that delivers the click, and the activity field is never read here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class ConfirmActionListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  final Runnable confirmAction;
  
  public ConfirmActionListener(CombineComposeMsgActivity activity, Runnable confirmAction)
  {
    this.activity = activity;
    this.confirmAction = confirmAction;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
      this.confirmAction.run();
  }
}
