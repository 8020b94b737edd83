package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.ArrayList;

/**
 * Reads a stored range of messages by start and count off the main thread and posts it as message
 * 3, even when null or empty.
 */
public class CloudSmsRangeLoadThread extends Thread
{
  final int count;
  final CloudSmsSelectActivity activity;
  final int start;
  
  public CloudSmsRangeLoadThread(CloudSmsSelectActivity paramCloudSmsSelectActivity, int paramInt1, int paramInt2)
  {
    this.activity = paramCloudSmsSelectActivity;
    this.start = paramInt1;
    this.count = paramInt2;
  }
  
  @Override
  public void run()
  {
    ArrayList localArrayList = this.activity.cloudSmsManager.loadLocalSmsRange(this.start, this.count);
    Message localMessage = CloudSmsSelectActivity.getHandler(this.activity).obtainMessage();
    localMessage.what = 3;
    localMessage.obj = localArrayList;
    CloudSmsSelectActivity.getHandler(this.activity).sendMessage(localMessage);
  }
}
