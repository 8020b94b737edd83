/*
 * Turns the two alarm broadcasts into handler messages: the cycle action posts 0 and the sleep-end
 * action posts 1. The plot's work therefore runs on its looper thread rather than in onReceive.
 * Null and unknown actions are logged and dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DormancyReceiver extends BroadcastReceiver {
  final DormancyPlot plot;
  
  DormancyReceiver(DormancyPlot plot) {
    this.plot = plot;
  }
  
  public void onReceive(Context context, Intent intent) {
    Logger.error("DormancyPlot", "RetryPlotReceiver.onReceive()");
    String action = intent.getAction();
    if (action == null) {
      Logger.error("DormancyPlot", "RetryPlotReceiver.onReceive() action");
      return;
    } 
    if ("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE".equals(action)) {
      Logger.error("DormancyPlot", "DormancyPlotReceiver() handleCycle");
      // The handler is null until start assigns it, and a broadcast arriving before that is
      // dropped rather than queued.
      if (this.plot.handler != null)
        this.plot.handler.sendEmptyMessage(0); 
      return;
    } 
    if ("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_SLEEP_END".equals(action)) {
      Logger.error("DormancyPlot", "DormancyPlotReceiver() handleWake");
      if (this.plot.handler != null)
        this.plot.handler.sendEmptyMessage(1); 
      return;
    } 
    Logger.error("DormancyPlot", "RetryPlotReceiver.onReceive() not my action");
  }
}
