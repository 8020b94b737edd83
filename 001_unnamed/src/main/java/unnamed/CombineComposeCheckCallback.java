/*
 * Hides the soft keyboard when a scroll ends with isFullOpen true. An end that is not fully open
 * leaves the keyboard as it is.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeCheckCallback
  implements ScrollStateListener
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeCheckCallback(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onScrollEnd(boolean isFullOpen)
  {
    if (isFullOpen)
      AppContext.hideSoftInput(this.activity);
  }
}
