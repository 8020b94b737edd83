/*
 * Handles the broadcasts that RevivalPlot registers for. A connectivity change goes to
 * onConnectivityChange and screen-on goes to onScreenOn, on the plot's current listener. An intent
 * with no action, or with any other action, is only logged. Nothing is sent on while the plot's
 * listener is null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

// CHECKSTYLE:OFF

class RevivalPlotReceiver extends BroadcastReceiver {

  final RevivalPlot plot;

  RevivalPlotReceiver(RevivalPlot plot) {
    this.plot = plot;
  }

  public void onReceive(final Context context, Intent intent) {
    Logger.e("RevivalPlot", "RevivalPlotReceiver.onReceive()");

    final String action = intent.getAction();
    if (action == null) {
      Logger.e("RevivalPlot", "RevivalPlotReceiver.onReceive() action");
    } else {
      if (plot.listener != null) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
          Logger.e("RevivalPlot",
              "RevivalPlotReceiver.onReceive() action", "CONNECTIVITY_ACTION");
          plot.listener.onConnectivityChange();
        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
          Logger.e("RevivalPlot",
              "RevivalPlotReceiver.onReceive() action", "ACTION_SCREEN_ON");
          plot.listener.onScreenOn();
        } else {
          Logger.e("RevivalPlot", "RevivalPlotReceiver.onReceive() not my action",
              "action", action);
        }
      }
    }
  }
}

// CHECKSTYLE:ON
