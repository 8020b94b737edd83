/*
 * Applies category lists loaded elsewhere to the activity's adapter on the handler's thread. Code
 * 1 carries the list posted by CloudSmsCategoryLoadThread; after showing it, the handler asks
 * cloudSmsManager to refreshCategories. Code 2 carries another list that replaces the adapter
 * contents, with arg1 choosing a tip.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

import java.util.ArrayList;

public class CloudSmsCategoryHandler extends Handler
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryHandler(CloudSmsCategorySelectActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    // Any exception in either branch, including a failed cast of msg.obj, is logged under the
    // cloudsms tag and swallowed here.
    try
    {
      switch (msg.what)
      {
      case 2:
        ArrayList networkCategories = (ArrayList)msg.obj;
        this.activity.categoryAdapter.setCategories(networkCategories);
        // The list is set on the adapter even when it is null or empty. The size check only gates
        // the log line.
        if ((networkCategories != null) && (networkCategories.size() > 0))
          Logger.e("cloudsms", "网络加载云信类别");
        // arg1 2 shows the retry tip and arg1 1 the message tip. Any other value leaves the list
        // shown with no tip.
        if (msg.arg1 == 2)
        {
          this.activity.cloudSmsManager.showRetryTip(this.activity, CloudSmsCategorySelectActivity.getEmptyText(this.activity), CloudSmsCategorySelectActivity.getBottomBar(this.activity), 2131167086);
          return;
        }
        if (msg.arg1 == 1)
        {
          this.activity.cloudSmsManager.showMessageTip(this.activity.getString(2131167087), CloudSmsCategorySelectActivity.getEmptyText(this.activity), CloudSmsCategorySelectActivity.getBottomBar(this.activity), this.activity);
          return;
        }
        break;
      case 1:
        ArrayList localCategories = (ArrayList)msg.obj;
        this.activity.categoryAdapter.setCategories(localCategories);
        CloudSmsCategorySelectActivity.accessShowEmptyToast(this.activity, localCategories);
        this.activity.cloudSmsManager.refreshCategories();
        return;
      }
      return;
    }
    catch (Exception e)
    {
      Logger.e("cloudsms", e);
    }
  }
}
