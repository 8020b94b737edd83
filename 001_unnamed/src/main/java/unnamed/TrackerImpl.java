/*
 * Component context tied to one ServiceHandle that forwards event and action logs to the
 * ServiceLocator singleton until disable is called, after which logging calls are silently
 * dropped.
 */
package unnamed;

public class TrackerImpl
  implements ComponentContext
{
  private boolean enabled = true;
  private ServiceHandle handle;
  
  protected TrackerImpl(ServiceHandle serviceHandle)
  {
    this.handle = serviceHandle;
  }
  
  @Override
  public void logEvent(String event, Object value)
  {
    if (isEnabled()) {
      ServiceLocator.getInstance().logEvent(event, value);
    }
  }
  
  @Override
  public void logAction(String action)
  {
    if (isEnabled()) {
      ServiceLocator.getInstance().logAction(action);
    }
  }
  
  @Override
  public TrackerHandle getHandle()
  {
    return this.handle;
  }
  
  void disable()
  {
    // One-way: nothing here re-enables it.
    this.enabled = false;
  }
  
  boolean isEnabled()
  {
    return this.enabled;
  }
}
