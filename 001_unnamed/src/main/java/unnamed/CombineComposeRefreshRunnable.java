package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Marks the current thread read and refreshes the unread count, both with a false flag.
 */
public class CombineComposeRefreshRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeRefreshRunnable(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void run()
  {
    this.activity.recipientResolver.markThreadRead(this.activity.threadId, false);
    this.activity.recipientResolver.refreshUnreadCount(false);
  }
}
