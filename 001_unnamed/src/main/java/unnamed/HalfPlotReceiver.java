/*
 * Converts HalfPlot's two alarm broadcasts into handler messages: the cycle action sets halfState
 * to 1 and the start action sets it to 0, each then posting message 0. handleHalf, running on the
 * looper thread, reads the state that broadcast chose. Null and unknown actions are logged and
 * dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class HalfPlotReceiver extends BroadcastReceiver {
  HalfPlot plot;
  
  HalfPlotReceiver(HalfPlot plot) {
    this.plot = plot;
  }
  
  public void onReceive(Context context, Intent intent) {
    Logger.error("HalfPlot", "RetryPlotReceiver.onReceive()");
    String action = intent.getAction();
    if (action == null) {
      Logger.error("HalfPlot", "RetryPlotReceiver.onReceive() action");
      return;
    } 
    if ("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE".equals(action)) {
      Logger.error("HalfPlot", "HalfPlotReceiver() ACTION_DORMANCY_PLOT_ALARM_CYCLE");
      // The state must be written before posting, because handleHalf branches on halfState rather
      // than on the message code.
      this.plot.halfState = 1;
      this.plot.handler.sendEmptyMessage(0);
      return;
    } 
    if ("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START".equals(action)) {
      Logger.error("HalfPlot", "HalfPlotReceiver() ACTION_DORMANCY_PLOT_ALARM_START");
      this.plot.halfState = 0;
      this.plot.handler.sendEmptyMessage(0);
      return;
    } 
    Logger.error("HalfPlot", "RetryPlotReceiver.onReceive() not my action");
  }
}
