package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Login retry timer: each retry() after a failed connect or login asks the network layer to try
 * connecting again ("qxinevent_sdk" -1) after the interval, at most maxRetries times until stop()
 * starts the count again.
 */
public final class RetryPlot {
  private final Context context;
  private final RetryListener connection;
  private final Handler handler;
  private int maxRetries = 12;
  private long intervalMillis = 30000L;
  private int retries;

  private final Runnable tryConnect = new Runnable() {
    public void run() {
      EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
      if (center != null) {
        center.post("qxinevent_sdk", -1, 0, 0, null);
      }
    }
  };

  public RetryPlot(Context context, RetryListener connection) {
    this.context = context;
    this.connection = connection;
    Looper looper = Looper.myLooper();
    this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
  }

  public synchronized void configure(int maxRetries, int intervalMillis) {
    this.maxRetries = maxRetries;
    this.intervalMillis = intervalMillis;
  }

  public synchronized boolean retry() {
    if (retries >= maxRetries) {
      Logger.e("RetryPlot", "retry()", "no retries left", retries);
      return false;
    }
    retries++;
    Logger.e("RetryPlot", "retry()", "retries", retries, "in", intervalMillis);
    handler.removeCallbacks(tryConnect);
    handler.postDelayed(tryConnect, intervalMillis);
    return true;
  }

  public synchronized void stop() {
    retries = 0;
    handler.removeCallbacks(tryConnect);
  }
}
