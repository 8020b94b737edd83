/*
 * Runs dial searches on the looper it is given and tells the dial activity's UI handler when each
 * one finishes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class TabDialSearchHandler extends Handler
{
  final TabDialActivity activity;

  public TabDialSearchHandler(TabDialActivity paramTabDialActivity, Looper paramLooper)
  {
    super(paramLooper);
    this.activity = paramTabDialActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Message 73 searches with the activity's current key, timed from nanoTime for the time cost
    // record.
    case 73:
      if (TabDialActivity.getSearchEngine(this.activity) != null)
      {
        long l = System.nanoTime();
        TabDialActivity.getSearchEngine(this.activity).search(TabDialActivity.getSearchKey(this.activity));
        // Removing message 11 first leaves only the newly sent result message pending from this
        // path.
        TabDialActivity.getUiHandler(this.activity).removeMessages(11);
        TabDialActivity.getUiHandler(this.activity).sendMessage(TabDialActivity.getUiHandler(this.activity).obtainMessage(11));
        MessageServiceProvider.getInstance().recordTimeCost("拨号搜索", l, 0L);
      }
      break;
    default:
      break;
    }
    // Every message, handled or not, is also passed to the base Handler.
    super.handleMessage(paramMessage);
  }
}
