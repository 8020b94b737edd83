/*
 * Handles transaction service messages on the given looper, turning connectivity results into a
 * notification or a toast.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.android.mms.transaction.TransactionService;

import java.util.Date;

public class TransactionServiceHandler
  extends Handler
{
  final TransactionService service;
  
  public TransactionServiceHandler(TransactionService service, Looper looper)
  {
    super(looper);
    this.service = service;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    Logger.d("mms_tag", "msg.what : " + msg.what + " msg.arg1 : " + msg.arg1);
    String message = null;
    switch (msg.what)
    {
    case 1: 
      break;
    case 3: 
      // When arg1 is -1, an event is recorded and an alert notification is posted whose intent
      // opens the APN settings screen.
      if (-1 == msg.arg1)
      {
        ReportSettings.getInstance().recordEvent(10793, ReportKey.APN_NULL_GUIDE_SETTING, 1, new Date().getTime(), false);
        
        Intent intent = new Intent("android.settings.APN_SETTINGS");
        NotificationUtil.showAlertNotification(intent, AppGlobals.context.getString(2131167426), 
          AppGlobals.context.getString(2131167427));
      }
      else
      {
        // Otherwise connectivity is marked failed, and arg1 is used as a string resource id
        // formatted with arg2.
        TransactionService.setConnectivityFailed(service, true);
        
        message = this.service.getString(msg.arg1, new Object[]{Integer.valueOf(msg.arg2)});
      }
      break;
    }
    // Only what 3 with an arg1 other than -1 produces a message, shown as a long toast; every
    // other case is only logged.
    if (message != null) {
      Toast.makeText(this.service, message, Toast.LENGTH_LONG).show();
    }
  }
}
