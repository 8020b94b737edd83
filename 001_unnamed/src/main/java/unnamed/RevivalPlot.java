/*
 * Passes app events and system broadcasts on to one RevivalPlotListener. The notify methods are
 * called directly for app-level events and forward to the listener when one is set. start
 * registers a RevivalPlotReceiver for connectivity and screen-on broadcasts, and that receiver
 * reaches the listener through this object. start and stop are synchronized and check the
 * registered flag, so repeated calls register or unregister at most once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class RevivalPlot {
  private Context context;
  private boolean registered = false;

  private RevivalPlotReceiver receiver;
  /**
   * Package-visible so the receiver can read it on each broadcast; while it is null, every notify
   * method and every broadcast is only logged.
   */
  RevivalPlotListener listener;

  public RevivalPlot(Context context, RevivalPlotListener l) {
    this.context = context;
    this.listener = l;
  }

  public void notifyEnterApp() {
    Logger.e("RevivalPlot", "onEnterApp()");
    if (listener != null) {
      listener.onEnterApp();
    }
  }

  public void notifyQxinStart() {
    Logger.e("RevivalPlot", "onQxinStart()");
    if (listener != null) {
      listener.onQxinStart();
    }
  }

  public void notifyQxinSwitchOn() {
    Logger.e("RevivalPlot", "onQxinSwitchOn()");
    if (listener != null) {
      listener.onQxinSwitchOn();
    }
  }

  public void notifyDateTimeChange() {
    Logger.e("RevivalPlot", "onDateTimeChange()");
    if (listener != null) {
      listener.onDateTimeChange();
    }
  }

  public synchronized void start() {
    Logger.e("RevivalPlot", "RevivalPlotReceiver.start()");
    if (!registered) {
      // A fresh receiver is created on each registration, so a start after a stop registers again.
      receiver = new RevivalPlotReceiver(this);
      IntentFilter filter = new IntentFilter();
      filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
      filter.addAction(Intent.ACTION_SCREEN_ON);
      context.registerReceiver(receiver, filter);
      registered = true;
    }
  }

  public synchronized void stop() {
    Logger.e("RevivalPlot", "RevivalPlotReceiver.stop()");
    if (registered) {
      if (receiver != null) {
        context.unregisterReceiver(receiver);
      }
      registered = false;
    }
  }
}
