/*
 * Per-service handle pairing a ServiceLocator with a ServiceDescriptor; register and unregister
 * delegate to that locator, passing this handle. It also holds a type, listener, tracker context
 * and a reference count, set through package-private members, and each count change logs the
 * descriptor name and new value.
 */
package unnamed;

public class ServiceHandle
  implements TrackerHandle
{
  private int type;
  private TrackerListener listener;
  private ComponentContext tracker;
  /**
   * Starts at 0 and moves by one per call, e.g. two addReference calls and one releaseReference
   * leave 1.
   */
  private int referenceCount = 0;
  private ServiceLocator registry;
  private ServiceDescriptor descriptor;
  
  public ServiceHandle(ServiceLocator serviceLocator, ServiceDescriptor serviceDescriptor)
  {
    this.registry = serviceLocator;
    this.descriptor = serviceDescriptor;
  }
  
  public int getType()
  {
    return this.type;
  }
  
  void setType(int type)
  {
    this.type = type;
  }
  
  TrackerListener getListener()
  {
    return this.listener;
  }
  
  void setListener(TrackerListener trackerListener)
  {
    this.listener = trackerListener;
  }
  
  public ComponentContext getTracker()
  {
    return this.tracker;
  }
  
  void setTracker(ComponentContext componentContext)
  {
    this.tracker = componentContext;
  }
  
  @Override
  public void unregister()
    throws InstallException
  {
    // May throw InstallException from the locator, unlike register.
    this.registry.unregister(this);
  }
  
  @Override
  public void register()
  {
    this.registry.register(this);
  }
  
  @Override
  public ServiceDescriptor getDescriptor()
  {
    return this.descriptor;
  }
  
  void addReference()
  {
    this.referenceCount += 1;
    Logger.debug("reference_count", new Object[] { "addReferenceCount|", this.descriptor.getName(), "|refcount=", Integer.valueOf(this.referenceCount) });
  }
  
  void releaseReference()
  {
    this.referenceCount -= 1;
    Logger.debug("reference_count", new Object[] { "reduceReferenceCount|", this.descriptor.getName(), "|refcount=", Integer.valueOf(this.referenceCount) });
  }
  
  int getReferenceCount()
  {
    return this.referenceCount;
  }
}
