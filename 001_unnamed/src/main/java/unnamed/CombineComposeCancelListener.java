/*
 * When the dialog is cancelled, for instance with the back key, this calls cancelSend on the
 * activity's input panel.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeCancelListener
  implements DialogInterface.OnCancelListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeCancelListener(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    CombineComposeMsgActivity.getInputPanel(this.activity).cancelSend();
  }
}
