/*
 * Reacts only to message code 1. It clears the activity's dialog-shown flag, dismisses the dialog
 * held by DialogUtil, calls accessOpenUriIfNeeded and finishes the activity. All other codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.ClassZeroActivity;

public class ClassZeroHandler extends Handler
{
  final ClassZeroActivity activity;
  
  public ClassZeroHandler(ClassZeroActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    if (msg.what == 1)
    {
      ClassZeroActivity.setDialogShown(this.activity, false);
      DialogUtil.dismissDialog();
      ClassZeroActivity.accessOpenUriIfNeeded(this.activity);
      this.activity.finish();
    }
  }
}
