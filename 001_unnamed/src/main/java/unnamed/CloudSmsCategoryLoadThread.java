package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

import java.util.List;

/**
 * Loads categories off the main thread and posts them to the UI handler as message 1.
 */
public class CloudSmsCategoryLoadThread extends Thread
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryLoadThread(CloudSmsCategorySelectActivity paramCloudSmsCategorySelectActivity)
  {
    this.activity = paramCloudSmsCategorySelectActivity;
  }
  
  @Override
  public void run()
  {
    List localList = this.activity.cloudSmsManager.loadLocalCategories();
    // When nothing is stored locally, the activity's own list is used instead.
    if ((localList == null) || (localList.size() == 0))
      localList = CloudSmsCategorySelectActivity.accessLoadCategories(this.activity);
    Message localMessage = CloudSmsCategorySelectActivity.getHandler(this.activity).obtainMessage();
    localMessage.what = 1;
    localMessage.obj = localList;
    CloudSmsCategorySelectActivity.getHandler(this.activity).sendMessage(localMessage);
  }
}
