package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

/**
 * Close button: finishes the category screen and drops its manager callback.
 */
public class CloudSmsCategoryCloseListener
  implements View.OnClickListener
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryCloseListener(CloudSmsCategorySelectActivity paramCloudSmsCategorySelectActivity)
  {
    this.activity = paramCloudSmsCategorySelectActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
    CloudSmsCategorySelectActivity.accessUnregisterCallback(this.activity);
  }
}
