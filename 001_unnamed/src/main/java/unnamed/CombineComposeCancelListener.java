package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Cancelling the dialog also cancels the pending send in the input panel.
 */
public class CombineComposeCancelListener
  implements DialogInterface.OnCancelListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeCancelListener(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void onCancel(DialogInterface paramDialogInterface)
  {
    CombineComposeMsgActivity.getInputPanel(this.activity).cancelSend();
  }
}
