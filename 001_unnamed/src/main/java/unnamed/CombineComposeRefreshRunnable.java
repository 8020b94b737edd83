package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Marks the current thread read and refreshes the unread counts.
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
    this.activity.recipientResolver.getConvManager().clearConversationUnread(this.activity.threadId);
    UnreadDraftManager.getInstance().refreshAll();
  }
}
