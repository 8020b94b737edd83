package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Marks the thread read, then saves the input text as its draft.
 */
public class CombineComposeDraftRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeDraftRunnable(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    this.activity.recipientResolver.getConvManager().clearConversationUnread(this.activity.threadId);
    // The draft store keeps the text only (MessageStorageFacade.saveDraft); createConv with saveSms
    // stores it as the thread's draft.
    this.activity.recipientResolver.createConv(this.activity.threadId, CombineComposeMsgActivity.getInputPanel(this.activity).getText().toString(), null, true);
  }
}
