/*
 * Reads the stored range given by start and count on a worker thread. It posts the list, possibly
 * null or empty, to the activity's handler as code 3. CloudSmsSelectHandler appends that page, and
 * when it is empty it asks the network for older items.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

import java.util.ArrayList;

public class CloudSmsRangeLoadThread extends Thread
{
  final int count;
  final CloudSmsSelectActivity activity;
  final int start;
  
  public CloudSmsRangeLoadThread(CloudSmsSelectActivity activity, int start, int count)
  {
    this.activity = activity;
    this.start = start;
    this.count = count;
  }
  
  @Override
  public void run()
  {
    ArrayList smsList = this.activity.cloudSmsManager.loadLocalSmsRange(this.start, this.count);
    Message msg = CloudSmsSelectActivity.getHandler(this.activity).obtainMessage();
    msg.what = 3;
    msg.obj = smsList;
    CloudSmsSelectActivity.getHandler(this.activity).sendMessage(msg);
  }
}
