/*
 * On click, finishes the SMS selection screen and then unregisters its callback, the same order
 * CloudSmsCategoryCloseListener uses.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CloudSmsSelectActivity;

public class CloudSmsSelectCloseListener
  implements View.OnClickListener
{
  final CloudSmsSelectActivity activity;
  
  public CloudSmsSelectCloseListener(CloudSmsSelectActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
    CloudSmsSelectActivity.accessUnregisterCallback(this.activity);
  }
}
