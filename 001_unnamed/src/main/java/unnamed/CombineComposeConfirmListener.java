/*
 * On the positive button, sends the message. It goes through chooseSimAndSend when needSelectSim
 * holds, and otherwise through submitMessage(-1). Every other button, negative included, calls
 * cancelSend on the input panel.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeConfirmListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeConfirmListener(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      if (CombineComposeMsgActivity.needSelectSim(this.activity))
      {
        CombineComposeMsgActivity.chooseSimAndSend(this.activity);
        return;
      }
      this.activity.submitMessage(-1);
      return;
    }
    CombineComposeMsgActivity.getInputPanel(this.activity).cancelSend();
  }
}
