/*
 * Process-wide singleton holding the Android Context, data sources keyed by integer type, and a
 * lazily found EventCenter. The first setContext or initialize call stores the context and
 * installs two services through ServiceLocator; later calls are ignored. Adding a data source
 * stores it and posts a framework event carrying its type, so the EventCenter service must be
 * obtainable by then for the event to go out.
 */
package unnamed;

import android.content.Context;

import com.tencent.tpf.event.EventCenterActivator;

public final class TpfManager
{
  private static TpfManager instance;
  private Context context;
  private EventCenter eventCenter;
  private boolean initialized;
  private SparseObjectArray dataSources;
  
  public static TpfManager getInstance()
  {
    if (instance == null) {
      synchronized (TpfManager.class)
      {
        if (instance == null) {
          instance = new TpfManager();
        }
      }
    }
    return instance;
  }
  
  public static Context currentContext()
  {
    return getInstance().getContext();
  }
  
  public static void addDataSource(HasType hasType)
  {
    getInstance().storeDataSource(hasType);
  }
  
  public static HasType getDataSource(int type)
  {
    return getInstance().lookupDataSource(type);
  }
  
  public static void initialize(Context context)
  {
    getInstance().setContext(context);
  }
  
  public Context getContext()
  {
    return this.context;
  }
  
  public void setContext(Context context)
  {
    // Guard makes the context and service setup one-shot; the flag is set only after registration
    // runs.
    if (!this.initialized)
    {
      this.context = context;
      registerServices();
      this.initialized = true;
    }
  }
  
  private void registerServices()
  {
    Object descriptor = new ServiceDescriptor("EventCenter", EventCenterActivator.class.getName(), null);
    try
    {
      // A failure here is logged, and the second service is still attempted.
      ServiceLocator.installService((ServiceDescriptor)descriptor).unregister();
    }
    catch (InstallException e)
    {
      Logger.error("service", new Object[] { e });
    }
    descriptor = new ServiceDescriptor("QXinManager", "com.tencent.tpf.qxin.QXinManagerActivator", null);
    try
    {
      ServiceLocator.installService((ServiceDescriptor)descriptor);
      return;
    }
    catch (InstallException ex)
    {
      ex.printStackTrace();
    }
  }
  
  void postEvent(int arg1, int arg2, int arg3, Object obj)
  {
    // Looked up lazily and cached; while the lookup returns null, each post retries it and
    // otherwise drops the event.
    if (this.eventCenter == null) {
      this.eventCenter = ((EventCenter)ServiceLocator.getService("EventCenter"));
    }
    if (this.eventCenter != null) {
      this.eventCenter.post("topic_framework", arg1, arg2, arg3, obj);
    }
  }
  
  public void storeDataSource(HasType hasType)
  {
    if (hasType == null) {
      throw new TpfRuntimeException("Tpf:DataSource should not be null");
    }
    if (this.dataSources == null) {
      // Created on first add, so lookups before that return null.
      this.dataSources = new SparseObjectArray(4);
    }
    this.dataSources.put(hasType.getType(), hasType);
    postEvent(-3, hasType.getType(), 0, null);
  }
  
  public HasType lookupDataSource(int type)
  {
    if (this.dataSources != null) {
      return (HasType)this.dataSources.get(type);
    }
    return null;
  }
}
