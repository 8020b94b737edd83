package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Only toggles for id -1 confirm a send, passing the toggle state.
 */
public class CombineComposeChoiceCallback
  implements ToggleCallback
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeChoiceCallback(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void onToggle(int paramInt, boolean paramBoolean)
  {
    if (paramInt == -1)
      CombineComposeMsgActivity.confirmSend(this.activity, paramBoolean);
  }
}
