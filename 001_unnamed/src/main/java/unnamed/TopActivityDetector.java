/*
 * Polls through its own handler until the dial activity's call ends, at which point
 * TopActivityHandler posts a message to the UI handler.
 */
package unnamed;

import android.os.Handler;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class TopActivityDetector
{
  private final int detectDelay;
  final Handler handler;
  private final int detectMessage;
  final TabDialActivity activity;

  private TopActivityDetector(TabDialActivity tabDialActivity)
  {
    this.activity = tabDialActivity;
    this.detectMessage = 250;
    this.detectDelay = 100;
    // TopActivityHandler calls the no-argument Handler constructor, so polling runs on the looper
    // of the thread that builds this detector.
    this.handler = new TopActivityHandler(this);
  }

  public TopActivityDetector(TabDialActivity tabDialActivity, TabDialHandler tabDialHandler)
  {
    this(tabDialActivity);
  }

  public void beginDetect()
  {
    Logger.e("TabDialActivity", "beginDetectTopActivity ......");
    // Removing the pending message before posting keeps a single poll queued, so repeated calls
    // restart the 100 ms wait rather than stacking.
    this.handler.removeMessages(250);
    this.handler.sendEmptyMessageDelayed(250, 100L);
  }

  public void endDetect()
  {
    Logger.e("TabDialActivity", "endDetectTopActivity ...");
    // Stops polling by dropping the queued poll message.
    this.handler.removeMessages(250);
  }
}
