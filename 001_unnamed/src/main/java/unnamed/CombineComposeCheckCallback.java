package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Hides the soft keyboard when a scroll ends with a true flag.
 */
public class CombineComposeCheckCallback
  implements ScrollStateListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeCheckCallback(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void onScrollEnd(boolean paramBoolean)
  {
    if (paramBoolean)
      AppContext.hideSoftInput(this.activity);
  }
}
