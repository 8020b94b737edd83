/*
 * Runs the activity's start loader and logs under the xingneng tag how many milliseconds the load
 * call took, measured by wall clock around it.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeStartRunnable
  implements Runnable
{
  final CombineComposeMsgActivity activity;
  
  public CombineComposeStartRunnable(CombineComposeMsgActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    long l = System.currentTimeMillis();
    CombineComposeMsgActivity.getStartLoader(this.activity).load(this.activity);
    Logger.d("xingneng", new Object[] { " CombineComposeMsgActivity onStartRunnable cost:", Long.valueOf(System.currentTimeMillis() - l) });
  }
}
