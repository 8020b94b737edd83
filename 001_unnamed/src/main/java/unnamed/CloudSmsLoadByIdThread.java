/*
 * Loads the SMS list for one smsId on a worker thread. It uses loadLocalSms first and
 * accessLoadSmsList when that yields null or nothing. The result is posted as code 1 to the
 * activity's handler, which CloudSmsSelectHandler treats as the first stored page.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.List;

public class CloudSmsLoadByIdThread extends Thread
{
  final CloudSmsSelectActivity activity;
  final int smsId;
  
  public CloudSmsLoadByIdThread(CloudSmsSelectActivity activity, int smsId)
  {
    this.activity = activity;
    this.smsId = smsId;
  }
  
  @Override
  public void run()
  {
    List smsList = this.activity.cloudSmsManager.loadLocalSms(this.smsId);
    if ((smsList == null) || (smsList.size() == 0))
      smsList = CloudSmsSelectActivity.accessLoadSmsList(this.activity);
    Message msg = CloudSmsSelectActivity.getHandler(this.activity).obtainMessage();
    msg.what = 1;
    msg.obj = smsList;
    CloudSmsSelectActivity.getHandler(this.activity).sendMessage(msg);
  }
}
