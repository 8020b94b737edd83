package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Marks the thread read, then saves the input text and attachments as its draft.
 */
public class CombineComposeDraftRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeDraftRunnable(CombineComposeMsgActivity paramCombineComposeMsgActivity)
  {
    this.activity = paramCombineComposeMsgActivity;
  }
  
  @Override
  public void run()
  {
    this.activity.recipientResolver.markThreadRead(this.activity.threadId, false);
    this.activity.recipientResolver.saveDraft(this.activity.threadId, CombineComposeMsgActivity.getInputPanel(this.activity).getText().toString(), CombineComposeMsgActivity.getInputPanel(this.activity).getAttachments(), false);
  }
}
