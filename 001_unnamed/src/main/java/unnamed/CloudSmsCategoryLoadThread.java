/*
 * Loads categories on a worker thread. It tries cloudSmsManager's stored list first and falls back
 * to accessLoadCategories when that gives null or none. The result, even a null fallback, is
 * posted to the activity's handler as code 1, which CloudSmsCategoryHandler takes as the local
 * list.
 */
package unnamed;

import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

import java.util.List;

public class CloudSmsCategoryLoadThread extends Thread
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryLoadThread(CloudSmsCategorySelectActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    List categories = this.activity.cloudSmsManager.loadLocalCategories();
    if ((categories == null) || (categories.size() == 0))
      categories = CloudSmsCategorySelectActivity.accessLoadCategories(this.activity);
    Message msg = CloudSmsCategorySelectActivity.getHandler(this.activity).obtainMessage();
    msg.what = 1;
    msg.obj = categories;
    CloudSmsCategorySelectActivity.getHandler(this.activity).sendMessage(msg);
  }
}
