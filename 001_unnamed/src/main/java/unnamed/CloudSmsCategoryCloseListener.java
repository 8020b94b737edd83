/*
 * Closes the category selection screen on click. finish is called first, and the activity's
 * callback is unregistered right after, within the same click.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;

public class CloudSmsCategoryCloseListener
  implements View.OnClickListener
{
  final CloudSmsCategorySelectActivity activity;
  
  public CloudSmsCategoryCloseListener(CloudSmsCategorySelectActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
    CloudSmsCategorySelectActivity.accessUnregisterCallback(this.activity);
  }
}
