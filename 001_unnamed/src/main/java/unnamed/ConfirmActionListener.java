package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Runs the given action only when the positive button, -1, is pressed; other buttons do nothing.
 */
public class ConfirmActionListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  final Runnable confirmAction;
  
  public ConfirmActionListener(CombineComposeMsgActivity paramCombineComposeMsgActivity, Runnable paramRunnable)
  {
    this.activity = paramCombineComposeMsgActivity;
    this.confirmAction = paramRunnable;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
      this.confirmAction.run();
  }
}
