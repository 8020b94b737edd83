/*
 * Keeps the latest grouped call logs for a Handler owner: each onCallLogReloaded marks the data
 * dirty and, unless a load is running, submits LoaderTask, which fills callLogs and posts message
 * 35.
 */
package unnamed;

import android.os.Handler;

public class CallLogLoader
  implements CallLogListener
{
  private LoaderTask loadTask;
  Object lock = new Object();
  Handler handler;
  boolean dirty = false;
  boolean loading = false;
  ContactSearchManager engine;
  FilterQuery callLogs = null;

  public CallLogLoader(Handler handler)
  {
    this.handler = handler;
    this.loadTask = new LoaderTask(this);
    this.engine = CompositeStore.getInstance();
  }

  @Override
  public void onCallLogReloaded()
  {
    Logger.d("gyz", "onCallLogReloaded");
    this.dirty = true;
    if (!this.loading)
      AppRuntime.getCoreConfig().execute(this.loadTask, true);
  }

  public FilterQuery getLogs()
  {
    return this.callLogs;
  }
}
