/*
 * Brings the compose screen up to date. It retries pending messages, handles pending data when
 * present and checks Qxin events. It then refreshes the views, send button, SIM indicator and, if
 * one exists, the attachment panel.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeInitRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeInitRunnable(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    RetryManager.retryPendingMessages();
    if (CombineComposeMsgActivity.hasPendingData(this.activity))
      CombineComposeMsgActivity.handlePendingData(this.activity, CombineComposeMsgActivity.getPendingData(this.activity));
    QxinLauncher.checkQxinEvent();
    // The first run only sets hasStarted. Later runs call updateTitle only while loading is
    // visible; a first run with loading visible still skips it.
    if ((this.activity.hasStarted) && (this.activity.isLoadingVisible()))
      this.activity.updateTitle();
    else
      this.activity.hasStarted = true;
    this.activity.refreshViews();
    CombineComposeMsgActivity.updateSendButton(this.activity);
    CombineComposeMsgActivity.updateSimIndicator(this.activity);
    System.currentTimeMillis();
    if (CombineComposeMsgActivity.getAttachmentPanel(this.activity) != null)
      CombineComposeMsgActivity.getAttachmentPanel(this.activity).refresh();
  }
}
