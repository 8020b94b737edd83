/*
 * Fetches the activity's ServerInfo and passes its data to applyServerData. A null ServerInfo
 * leaves the activity untouched.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeLoadRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeLoadRunnable(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void run()
  {
    ServerInfo localServerInfo = CombineComposeMsgActivity.getServerInfo(this.activity);
    if (localServerInfo != null)
      CombineComposeMsgActivity.applyServerData(this.activity, localServerInfo.getData());
  }
}
