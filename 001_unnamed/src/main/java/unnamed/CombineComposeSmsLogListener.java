/*
 * On the positive button, converts pendingRecord to an SmsLog, saves it through
 * AppBootstrap.remoteProxy and toasts the outcome. Other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeSmsLogListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  final MessageItem pendingRecord;
  
  public CombineComposeSmsLogListener(CombineComposeMsgActivity activity, MessageItem pendingRecord)
  {
    this.activity = activity;
    this.pendingRecord = pendingRecord;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
    {
      // i starts at 0, and 0 picks the first toast. So a null remoteProxy shows the same toast as
      // a save that returned 0, and any nonzero result shows the second.
      int i = 0;
      if (AppBootstrap.remoteProxy != null)
      {
        SmsLog smsLog = SmsCallReporter.convertToSmsLog(this.pendingRecord);
        i = AppBootstrap.remoteProxy.saveSms(smsLog, true);
      }
      switch (i)
      {
      case 0:
        ToastUtil.show(this.activity, this.activity.getResources().getString(2131165656));
        return;
      default:
        ToastUtil.show(this.activity, this.activity.getResources().getString(2131165657));
        return;
      }
    }
  }
}
