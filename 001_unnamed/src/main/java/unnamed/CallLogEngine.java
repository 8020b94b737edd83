/*
 * Serves call log reads, deletes and unread counts by delegating to a SystemCallLogDao, and sends
 * change notices to two listener sets. notifyDataChange calls every CallLogListener, then
 * notifyDbChange either schedules a CallStateLoadTask when state listeners exist or marks the
 * engine idle. That task runs loadCallState, which stores the unread count in callState and passes
 * it to each CallStateCallback. reloadAsync starts the chain on the executor through
 * EngineReloadTask, which notifies the CompositeStore instance rather than this object.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class CallLogEngine
  implements ContactSearchManager
{
  /**
   * True until loadCallState has run, and set true again when a data change finds no state
   * listeners; while true, new state listeners are not handed callState.
   */
  private boolean idle;
  private HashSet listeners = new HashSet();
  private HashSet stateListeners = new HashSet();
  /**
   * Set during loadCallState so scheduleReload does not queue a second load while one runs.
   */
  private boolean loading;
  private SystemCallLogDao callLogDao;
  /**
   * Latest unread count, as delivered to state listeners.
   */
  private int callState = 0;

  public CallLogEngine()
  {
    idle = true;
    initDao();
  }

  /**
   * Called from the constructor; every delegating method below uses the DAO it sets.
   */
  protected void initDao()
  {
    callLogDao = new SystemCallLogDao();
  }

  @Override
  public void deleteAll()
  {
    callLogDao.deleteAll();
  }

  /**
   * The scope argument is not used; the row is deleted by id alone.
   */
  @Override
  public boolean deleteCallLog(int id, NumberSource scope)
  {
    return callLogDao.deleteById(id);
  }

  @Override
  public void deleteByNumber(String number, int type, NumberSource scope)
  {
    callLogDao.deleteByNumber(number, type);
  }

  @Override
  public FilterQuery getAllCallLogs()
  {
    return callLogDao.getAllCallLogs();
  }

  @Override
  public FilterQuery getCallLogsByType(int type)
  {
    return callLogDao.getCallLogsByType(type);
  }

  @Override
  public List getCallLogsByNumber(String number, boolean flag)
  {
    return callLogDao.getCallLogsByNumber(number);
  }

  /**
   * With notifyNow the listener is called at once on the calling thread, after being added.
   */
  @Override
  public synchronized void addCallLogListener(CallLogListener listener, boolean notifyNow)
  {
    if (listener != null)
    {
      synchronized (this.listeners) {
        this.listeners.add(listener);
      }
      if (notifyNow)
        listener.onCallLogReloaded();
    }
  }

  /**
   * A new state listener gets the stored callState at once only after a load has run; while idle
   * it gets nothing now and a load is scheduled, which notifies every state listener, this one
   * included.
   */
  @Override
  public void addCallStateListener(CallStateCallback callStateListener, boolean notifyNow)
  {
    if (callStateListener != null)
    {
      synchronized (stateListeners) {
    	  stateListeners.add(callStateListener);
        if ((notifyNow) && (!this.idle))
          callStateListener.onCallStateChanged(this.callState);
      }
      if (this.idle)
        scheduleReload();
    }
  }

  @Override
  public synchronized void removeCallLogListener(CallLogListener listener)
  {
    if (listener != null)
      synchronized (listeners) {
    	listeners.remove(listener);
      }
  }

  @Override
  public synchronized void removeCallStateListener(CallStateCallback callStateListener)
  {
    if (callStateListener != null)
    	stateListeners.remove(callStateListener);
  }

  /**
   * Callbacks run while the listener set is locked; notifyDbChange follows so the unread count is
   * refreshed after the log listeners.
   */
  @Override
  public void notifyDataChange()
  {
    Logger.d("gyz", "CallLogEngine notifyDataChange");
    synchronized (listeners) {
      for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
        CallLogListener listener = (CallLogListener)iterator.next();
        Logger.d("gyz", "CallLogEngine listener.onCallLogReloaded()");
        listener.onCallLogReloaded();
      }
    }
    notifyDbChange();
  }

  /**
   * Null or empty text and the strings -1, -2 and -3 count as special.
   */
  @Override
  public boolean isSpecialNumber(String number)
  {
    return (TextUtils.isEmpty(number)) || ("-1".equals(number)) || ("-2".equals(number)) || ("-3".equals(number));
  }

  @Override
  public int markCallLogsRead()
  {
    return callLogDao.markCallLogsRead();
  }

  @Override
  public void reloadAsync()
  {
    AppRuntime.getCoreConfig().execute(new EngineReloadTask(this));
  }

  /**
   * If the set changes during iteration, the exception is logged and the remaining callbacks are
   * skipped.
   */
  private synchronized void notifyCallStateChange()
  {
    try
    {
      Iterator iterator = stateListeners.iterator();
      while (iterator.hasNext())
      {
        CallStateCallback callback = (CallStateCallback)iterator.next();
        callback.onCallStateChanged(callState);
      }
    }
    catch (ConcurrentModificationException exception)
    {
      Logger.d("gyz", "notifyCallStateChange() ConcurrentModificationException");
    }
  }

  @Override
  public void notifyDbChange()
  {
    if (stateListeners.size() > 0)
    {
      Logger.d("callLogEngine", "notifyDbChange|mCallLogStateListeners.size() > 0");
      scheduleReload();
    }
    else
    {
      idle = true;
    }
  }

  /**
   * Skipped while a load is running; that load delivers its own count.
   */
  private void scheduleReload()
  {
    if (!loading)
    {
      AppRuntime.getCoreConfig().execute(new CallStateLoadTask(this));
    }
  }

  /**
   * Runs on the executor through CallStateLoadTask; clearing idle at the end lets later state
   * listeners get the stored count at once.
   */
  public void loadCallState()
  {
    Logger.d("callLogEngine", "notifyDbChange|loadCallState");
    loading = true;
    callState = callLogDao.countUnread();
    notifyCallStateChange();
    loading = false;
    idle = false;
  }

  @Override
  public int getUnreadCount(NumberSource scope)
  {
    return callLogDao.countUnread();
  }

  public int countByNumber(String number)
  {
    return callLogDao.countByNumber(number);
  }
}
