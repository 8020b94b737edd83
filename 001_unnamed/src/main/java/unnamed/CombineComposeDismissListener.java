/*
 * Same effect as CombineComposeCancelListener: when the dialog is cancelled, cancelSend is called
 * on the activity's input panel.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeDismissListener
  implements DialogInterface.OnCancelListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeDismissListener(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    CombineComposeMsgActivity.getInputPanel(this.activity).cancelSend();
  }
}
