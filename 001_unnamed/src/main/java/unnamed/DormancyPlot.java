/*
 * Keeps a toggle switched off during a time window and re-checks on a timer. start registers a
 * receiver for two alarm actions, starts a looper thread and posts message 0, which runs
 * handleCycle on that thread. handleCycle disables the toggle, then inside the window re-posts
 * itself after cycleMillis, and outside the window schedules the cycle alarm, whose broadcast
 * posts message 0 again. The sleep-end broadcast posts message 1, which re-enables the toggle.
 * stop quits the thread, cancels the cycle alarm and unregisters the receiver.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.atomic.AtomicLong;
import java.util.Calendar;

public final class DormancyPlot {
  public static boolean DEBUG = false;
  
  private Handler.Callback callback;
  
  private Context context;
  
  /**
   * Written by setCycleMillis on any thread and read on the handler thread; the default is 60000.
   */
  private volatile long cycleMillis = 60000L;
  
  private PlotToggle controller;
  
  Handler handler;
  
  /**
   * Reset to 0 by start and stopInternal, so the first cycle after a start always passes the
   * debounce in handleCycle.
   */
  private long lastCycleTime;
  
  private boolean running = false;
  
  private DormancyReceiver receiver;
  
  private HandlerThread thread;
  
  /**
   * The window bounds go unchanged to ClockUtil.isInWindow, so they must use the units it expects.
   */
  private volatile long windowEnd = 28800L;
  
  private volatile long windowStart = 0L;
  
  public DormancyPlot(Context context, PlotToggle controller) {
    this.context = context;
    this.controller = controller;
  }
  
  public void setWindow(long windowStart, long windowEnd) {
    this.windowStart = windowStart;
    this.windowEnd = windowEnd;
  }
  
  public void setCycleMillis(long cycleMillis) {
    // A zero is ignored and the previous period is kept, so the handler delay and the alarm offset
    // never become 0; negative values are still stored.
    if (0L != cycleMillis)
      this.cycleMillis = cycleMillis; 
  }
  
  public long getCycleMillis() {
    return this.cycleMillis;
  }
  
  public long getWindowStart() {
    return this.windowStart;
  }
  
  public long getWindowEnd() {
    return this.windowEnd;
  }
  
  /**
   * untilChange may be null, as every caller in this class passes it, when only the yes/no answer
   * is needed.
   */
  public boolean isInWindow(AtomicLong untilChange) {
    return ClockUtil.isInWindow(this.windowStart, this.windowEnd, untilChange);
  }
  
  final void handleCycle() {
    Logger.error("DormancyPlot", "handleCycle()");
    // Debounce: a cycle arriving within half a period of the last one is dropped. With the default
    // 60000, a message 20000 ms after the last run returns here, because 20000 < 30000.
    if (System.currentTimeMillis() - this.lastCycleTime < getCycleMillis() / 2L)
      return; 
    this.lastCycleTime = System.currentTimeMillis();
    // The toggle is forced off on every cycle that gets past the debounce, whether inside the
    // window or not.
    if (this.controller.isEnabled())
      this.controller.setEnabled(false); 
    if (isInWindow(null)) {
      Logger.error("DormancyPlot", "handleCycle()", "handleMsg", Long.valueOf(getCycleMillis()));
      // Keeps at most one delayed cycle message queued, so repeated cycles do not stack timers.
      if (this.handler.hasMessages(0))
        return; 
      this.handler.sendEmptyMessageDelayed(0, getCycleMillis());
      return;
    } 
    Logger.error("DormancyPlot", "handleCycle()", "alarmMsg", Long.valueOf(getCycleMillis()));
    // Outside the window the looper delay is replaced by a wake-up alarm, cycleMillis milliseconds
    // ahead, that DormancyReceiver turns back into message 0.
    AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE", Calendar.MILLISECOND, (int)getCycleMillis());
  }
  
  /**
   * Runs on the handler thread for message 1. Any exception from the toggle is printed and
   * swallowed, so the looper keeps running.
   */
  final void handleWake() {
    Logger.error("DormancyPlot", "handleWake()");
    try {
      this.controller.setEnabled(true);
      return;
    } catch (Exception exception) {
      exception.printStackTrace();
      return;
    } 
  }
  
  /**
   * The running flag makes repeated calls no-ops until stopInternal clears it. The receiver is
   * registered before the handler is assigned, which is why DormancyReceiver checks the handler
   * for null.
   */
  public synchronized void start() {
    if (this.running)
      return; 
    this.lastCycleTime = 0L;
    this.receiver = new DormancyReceiver(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE");
    intentFilter.addAction("com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_SLEEP_END");
    this.context.registerReceiver(this.receiver, intentFilter);
    this.thread = new HandlerThread("DormancyPlot");
    this.thread.start();
    this.callback = new DormancyHandlerCallback(this);
    this.handler = new Handler(this.thread.getLooper(), this.callback);
    // Runs the first cycle at once; lastCycleTime is 0, so the debounce lets it through.
    this.handler.sendEmptyMessage(0);
    this.running = true;
  }
  
  public void stop() {
    stopInternal(true, true);
  }
  
  /**
   * Returns early when there is no live thread, so a second stop does nothing.
   */
  private synchronized void stopInternal(boolean unregisterReceiver, boolean force) {
    if (this.thread == null || !this.thread.isAlive())
      return; 
    try {
      this.thread.quit();
    } catch (Exception exception) {
      exception.printStackTrace();
    } finally {
      // Cleared in finally, so the thread is dropped even when quit throws, and the next stop
      // returns early.
      this.thread = null;
    } 
    this.lastCycleTime = 0L;
    this.running = false;
    // The cycle alarm and receiver are released only when outside the window or when force is
    // true; stop always passes true.
    if (!isInWindow(null) || force) {
      AlarmScheduler.cancelAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.DormancyPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE");
      if (unregisterReceiver && this.receiver != null)
        this.context.unregisterReceiver(this.receiver); 
    } 
  }
}
