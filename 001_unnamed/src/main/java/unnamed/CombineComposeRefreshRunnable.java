package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Marks the current thread read and refreshes the unread counts.
 */
public class CombineComposeRefreshRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeRefreshRunnable(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // A new message has no thread to mark read yet.
    if (com.tencent.qqphonebook.ui.msg.IdType.isValid(this.activity.threadId)) {
      BackgroundQuery conv = this.activity.recipientResolver.getConvManager().getConversationById(this.activity.threadId, true);
      if (conv != null) ((ExtendedItem) conv).refresh(false);
    }
    UnreadDraftManager.getInstance().refreshAll();
  }
}
