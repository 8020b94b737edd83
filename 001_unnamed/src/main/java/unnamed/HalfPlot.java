/*
 * Drives a close-wait-reopen cycle for a connection, paced entirely by two alarm actions.
 * HalfPlotReceiver writes halfState from the action and then posts message 0. handleHalf then runs
 * on this class's looper thread, acts according to halfState, and schedules the next alarm on
 * every path. start arms the first start alarm, and stop quits the thread, cancels both alarms and
 * unregisters the receiver.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.atomic.AtomicLong;
import java.util.Calendar;

public final class HalfPlot {
  /**
   * The handler reacts only to message code 0, which is the only code HalfPlotReceiver posts.
   */
  private final int timerCycle = 0;
  
  private final int timerStart = 1;
  
  /**
   * These mirror the literals 0 and 1 that HalfPlotReceiver writes into halfState, so changing
   * them means changing the receiver as well.
   */
  private final int stateStart = 0;
  
  private final int stateCycle = 1;
  
  private Context context;
  
  /**
   * Seconds the line stays closed before the cycle alarm reopens it; the default is 900.
   */
  private int cycleSeconds = 900;
  
  private volatile long cycleMillis = 60000L;
  
  private RetryListener controller;
  
  Handler handler;
  
  private boolean running = false;
  
  private HalfPlotReceiver receiver;
  
  private int retryCount = 0;
  
  /**
   * Seconds the line stays open before the start alarm closes it again; the default is 600.
   */
  private int retrySeconds = 600;
  
  /**
   * Package-visible because HalfPlotReceiver sets it just before posting the message that
   * handleHalf reads it in.
   */
  int halfState = 0;
  
  private volatile long lastTime = 0L;
  
  private HandlerThread thread;
  
  private volatile long windowEnd = 28800L;
  
  private volatile long windowStart = 0L;
  
  public HalfPlot(Context context, RetryListener controller) {
    this.context = context;
    this.controller = controller;
  }
  
  public void setWindow(long windowStart, long windowEnd) {
    this.windowStart = windowStart;
    this.windowEnd = windowEnd;
  }
  
  /**
   * In both setters a zero is ignored and the default is kept; negative values are stored.
   */
  public void setCycleSeconds(int cycleSeconds) {
    if (0 != cycleSeconds)
      this.cycleSeconds = cycleSeconds; 
  }
  
  public void setRetrySeconds(int retrySeconds) {
    if (0 != retrySeconds)
      this.retrySeconds = retrySeconds; 
  }
  
  /**
   * Registers the receiver for both alarms, starts the looper thread and arms the start alarm;
   * repeat calls while running do nothing.
   */
  public synchronized void start() {
    // A second start while running returns here without registering a second receiver.
    if (this.running)
      return; 
    this.receiver = new HalfPlotReceiver(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE");
    intentFilter.addAction("com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START");
    this.context.registerReceiver(this.receiver, intentFilter);
    this.thread = new HandlerThread("HalfPlot");
    this.thread.start();
    // Any message code other than timerCycle is consumed without effect.
    this.handler = new Handler(this.thread.getLooper(), new Handler.Callback() {
      public boolean handleMessage(Message msg) {
        if (msg.what == timerCycle)
          handleHalf(); 
        return true;
      }
    });
    // Start alarm broadcasts reset this to 0 anyway, so the first handleHalf after start takes the
    // close step if it runs inside the window.
    this.halfState = stateStart;
    this.running = true;
    AtomicLong untilEdge = new AtomicLong();
    // The line has just come up: inside the window it stays up retrySeconds before it closes.
    if (isInWindow(untilEdge)) {
      AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START", Calendar.SECOND, this.retrySeconds);
    } else {
      // Outside the window, the value isInWindow left in untilEdge is used as a millisecond delay,
      // so the first close waits until that point.
      AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START", Calendar.MILLISECOND, (int)untilEdge.get());
    } 
  }
  
  /**
   * Inside the window the line is closed at the start alarm and opened again by the cycle alarm
   * cycleSeconds later, to be closed again retrySeconds after that; outside it the line stays up
   * and the start alarm waits for the window.
   */
  final void handleHalf() {
    // Filled by isInWindow and read only on the out-of-window path, as the millisecond delay of
    // the next start alarm.
    AtomicLong untilEdge = new AtomicLong();
    this.lastTime = System.currentTimeMillis();
    if (!isInWindow(untilEdge)) {
      Logger.error("HalfPlot", "handleHalf() out of window", Long.valueOf(untilEdge.get()));
      // A cycle alarm means the line was closed by the previous step, so it is reopened here
      // rather than left down while outside the window.
      if (this.halfState == stateCycle)
        this.controller.setEnabled(true); 
      AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START", Calendar.MILLISECOND, (int)untilEdge.get());
      return;
    } 
    if (this.halfState == stateStart) {
      Logger.error("HalfPlot", "handleHalf() close", Integer.valueOf(this.cycleSeconds));
      // Close step: disconnect now and arm the cycle alarm cycleSeconds ahead, whose broadcast
      // sets halfState to 1 for the reopen.
      this.controller.disconnect();
      AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE", Calendar.SECOND, this.cycleSeconds);
    } else {
      Logger.error("HalfPlot", "handleHalf() reconnect", Integer.valueOf(this.retrySeconds));
      // Reopen step: retryCount counts reopenings, and the start alarm set retrySeconds ahead
      // brings the next close.
      this.retryCount++;
      this.controller.setEnabled(true);
      AlarmScheduler.scheduleAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START", Calendar.SECOND, this.retrySeconds);
    } 
  }
  
  public void stop() {
    stopInternal(true);
  }
  
  /**
   * Returns early when the thread is null or dead, so repeated stops do nothing.
   */
  private synchronized void stopInternal(boolean force) {
    Logger.error("HalfPlot", "stop()");
    if (this.thread != null) {
      if (!this.thread.isAlive()) {
        Logger.error("HalfPlot", "stop() !mMMHandlerThread.isAlive()");
        return;
      } 
    } else {
      return;
    } 
    try {
      this.thread.quit();
    } catch (Exception exception) {
      exception.printStackTrace();
      Logger.error("HalfPlot", "stop() Exception");
    } finally {
      // Cleared in finally, so the thread is dropped even when quit throws.
      this.thread = null;
    } 
    this.running = false;
    // With force false inside the window, both alarms and the receiver stay registered; stop
    // always passes true.
    if (isInWindow(null) && !force)
      return; 
    Logger.error("HalfPlot", "stop() real");
    // Both pending intents are rebuilt from their actions, so this cancels whichever alarm is
    // pending.
    AlarmScheduler.cancelAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_CYCLE");
    AlarmScheduler.cancelAlarm(this.context, "com.tencent.tpf.qxin.qxinnetwork.HalfPlot.ACTION_DORMANCY_PLOT_ALARM_START");
    if (this.receiver != null)
      this.context.unregisterReceiver(this.receiver); 
  }
  
  public boolean isInWindow(AtomicLong untilChange) {
    return ClockUtil.isInWindow(this.windowStart, this.windowEnd, untilChange);
  }
}
