package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.model.SmsLog;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

/**
 * Submits one message as an SMS log on the positive button and shows a result toast.
 */
public class CombineComposeSmsLogListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  final MessageItem pendingRecord;
  
  public CombineComposeSmsLogListener(CombineComposeMsgActivity paramCombineComposeMsgActivity, MessageItem paramMessageItem)
  {
    this.activity = paramCombineComposeMsgActivity;
    this.pendingRecord = paramMessageItem;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
    {
      // Without a remote proxy the result stays 0 and the success toast is still shown; any
      // non-zero result shows the failure toast.
      int i = 0;
      if (AppBootstrap.remoteProxy != null)
      {
        SmsLog localSmsLog = SmsCallReporter.convertToSmsLog(this.pendingRecord);
        i = AppBootstrap.remoteProxy.saveSms(localSmsLog, true);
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
