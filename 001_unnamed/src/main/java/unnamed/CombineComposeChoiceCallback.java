/*
 * Forwards a toggle to confirmSend, with its checked state, only for button -1. Toggles of any
 * other button are ignored.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeChoiceCallback
  implements ToggleCallback
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeChoiceCallback(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onToggle(int button, boolean isChecked)
  {
    if (button == -1)
      CombineComposeMsgActivity.confirmSend(this.activity, isChecked);
  }
}
