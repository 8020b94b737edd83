package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

import java.util.ArrayList;

/**
 * Applies category lists to the category screen. Message 1 carries local results, message 2
 * network results.
 */
public class CloudSmsCategoryHandler extends Handler
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryHandler(CloudSmsCategorySelectActivity paramCloudSmsCategorySelectActivity)
  {
    this.activity = paramCloudSmsCategorySelectActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    // Any exception while updating the screen is logged and dropped so the handler keeps running.
    try
    {
      switch (paramMessage.what)
      {
      case 2:
        // The list is set even when null or empty, so the adapter may be cleared.
        ArrayList localArrayList2 = (ArrayList)paramMessage.obj;
        this.activity.categoryAdapter.setCategories(localArrayList2);
        if ((localArrayList2 != null) && (localArrayList2.size() > 0))
          Logger.e("cloudsms", "网络加载云信类别");
        // arg1 2 shows a retry tip and arg1 1 a message tip; other values only update the list.
        if (paramMessage.arg1 == 2)
        {
          this.activity.cloudSmsManager.showRetryTip(this.activity, CloudSmsCategorySelectActivity.getEmptyText(this.activity), CloudSmsCategorySelectActivity.getBottomBar(this.activity), 2131167086);
          return;
        }
        if (paramMessage.arg1 == 1)
        {
          this.activity.cloudSmsManager.showMessageTip(this.activity.getString(2131167087), CloudSmsCategorySelectActivity.getEmptyText(this.activity), CloudSmsCategorySelectActivity.getBottomBar(this.activity), this.activity);
          return;
        }
        break;
      case 1:
        // After local data is shown, a network refresh of categories is always started.
        ArrayList localArrayList1 = (ArrayList)paramMessage.obj;
        this.activity.categoryAdapter.setCategories(localArrayList1);
        CloudSmsCategorySelectActivity.accessShowEmptyToast(this.activity, localArrayList1);
        this.activity.cloudSmsManager.refreshCategories();
        return;
      }
      return;
    }
    catch (Exception localException)
    {
      Logger.e("cloudsms", localException);
    }
  }
}
