/*
 * Only the positive button acts. It calls confirmSend with true, the same call
 * CombineComposeChoiceCallback makes when button -1 is toggled on. Other buttons do nothing here.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeForceListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeForceListener(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
      CombineComposeMsgActivity.confirmSend(this.activity, true);
  }
}
