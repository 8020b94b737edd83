package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.List;

/**
 * Loads stored messages for one id off the main thread, falls back to the activity's list, and
 * posts message 1.
 */
public class CloudSmsLoadByIdThread extends Thread
{
  final CloudSmsSelectActivity activity;
  final int smsId;
  
  public CloudSmsLoadByIdThread(CloudSmsSelectActivity paramCloudSmsSelectActivity, int paramInt)
  {
    this.activity = paramCloudSmsSelectActivity;
    this.smsId = paramInt;
  }
  
  @Override
  public void run()
  {
    List localList = this.activity.cloudSmsManager.loadLocalSms(this.smsId);
    if ((localList == null) || (localList.size() == 0))
      localList = CloudSmsSelectActivity.accessLoadSmsList(this.activity);
    Message localMessage = CloudSmsSelectActivity.getHandler(this.activity).obtainMessage();
    localMessage.what = 1;
    localMessage.obj = localList;
    CloudSmsSelectActivity.getHandler(this.activity).sendMessage(localMessage);
  }
}
